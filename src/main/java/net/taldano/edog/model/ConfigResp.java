/*
 * Gson shape of the config answer: a config object that holds the ad flag.
 */
package net.taldano.edog.model;

public class ConfigResp {

    public Config config;

    public static class Config {
        /** 0: no ads; any other value: ads. */
        public int ad;
    }
}
