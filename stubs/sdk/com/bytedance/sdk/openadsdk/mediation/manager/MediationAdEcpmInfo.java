// Stand-in for the ad SDK's mediation: the price of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
