// Stand-in for com.unity3d.scar.adapter.common.BBB_2 of Unity Ads (not served; the app build's R8 name for an SCAR adapter
// helper the ad loaders keep): used only as a type here.
package com.unity3d.scar.adapter.common;

public class BBB_2 {
}
