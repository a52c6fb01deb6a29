/*
 * Checks that hpScan reports the code set in the scan.code property after OpenScan and
 * ContinueScan, and reports null once CloseScan has run.
 */
package com.hp.hpwork.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class hpScanTest {

    @Test
    public void readsTheCodeOnlyWhileOpen() {
        System.setProperty("scan.code", "6901234567892");
        hpScan scan = new hpScan();
        scan.OpenScan();
        scan.ContinueScan();
        assertEquals("6901234567892", scan.getScanCodeValue());
        scan.CloseScan();
        assertNull(scan.getScanCodeValue());
    }
}
