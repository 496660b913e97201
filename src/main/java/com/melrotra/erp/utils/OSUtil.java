/*
 * Reports whether the running device's Build.MODEL exactly matches one of four fixed model
 * strings.
 */
package com.melrotra.erp.utils;

import android.os.Build;

public class OSUtil {

    public static boolean checkCameraMODEL() {
        return  "EVA-AL10".equals(Build.MODEL) || "HM 1S".equals(Build.MODEL) || "NEM-AL10".equals(Build.MODEL) || "HUAWEI GRA-UL10".equals(Build.MODEL);

    }


}
