// Stand-in for com.inmobi.ads.WatermarkData of the InMobi SDK (not served): the watermark an ad view
// carries; a plain type, since the project only passes it on.
package com.inmobi.ads;

public class WatermarkData {
}
