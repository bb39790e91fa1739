/*
 * Gson shape of the pay status answer, a single status number.
 */
package net.taldano.edog.model;

public class PayStatusResp {
    /** 0: the user has not paid. */
    public int status;
}
