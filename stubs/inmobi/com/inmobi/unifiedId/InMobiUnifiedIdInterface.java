// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface of the InMobi SDK (not served).
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
