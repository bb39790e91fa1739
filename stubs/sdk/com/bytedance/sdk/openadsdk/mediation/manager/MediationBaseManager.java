// Stand-in for the ad SDK's mediation: the stand-in ads have none.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
