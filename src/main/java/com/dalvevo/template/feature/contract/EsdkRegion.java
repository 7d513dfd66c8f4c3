/*
 * String constants that name regions, plus AE, a fixed list grouping seven of them.
 * CustomerServiceTemplate compares a configured region against these with equals or AE.contains,
 * so matching is exact and case-sensitive.
 */
package com.dalvevo.template.feature.contract;

import java.util.Arrays;
import java.util.List;

public class EsdkRegion {

    public static final String COC = "COC";
    public static final String QJP = "QJP";
    public static final String VNCS = "VNCS";
    public static final String QSA = "QSA";

    public static final String QSEA = "QSEA";
    public static final String EVN = "EVN";
    public static final String SEA = "SEA";
    public static final String SA = "SA";

    /**
     * VN is declared further down but can be used here because it is a compile-time constant that
     * gets inlined. The list comes from Arrays.asList, so it is fixed-size, and add or remove
     * throws UnsupportedOperationException.
     */
    public static final List<String> AE = Arrays.asList(SEA, QSEA, EVN, EsdkRegion.VN, VNCS, SA, QSA);

    public static final String CN = "CN";
    public static final String JP = "JP";
    public static final String KR = "KR";
    public static final String TW = "TW";
    public static final String VN = "VN";

}
