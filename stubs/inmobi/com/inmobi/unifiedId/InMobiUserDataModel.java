// Stand-in for com.inmobi.unifiedId.InMobiUserDataModel of the InMobi SDK (not served): user data for unified ids.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
