/*
 * Wraps one device scanner per instance. The caller opens it, reads the last decoded code, toggles
 * continuous mode on (4) or off (8), and closes it.
 */
package com.hp.hpwork.utils;

import android.device.ScanDevice;

public class hpScan {
    public static final String SCAN_ACTION = "scan.rcv.message";
    private String barcodeStr;
    // 扫描模块
    ScanDevice sm = new ScanDevice();

    public void OpenScan() {
        sm.openScan();
    }

    public void CloseScan() {
        // 关闭扫描模块
        sm.closeScan();
    }

    public String getScanCodeValue() {
        // The value is also kept in barcodeStr and is overwritten on each read.
        barcodeStr = sm.getScanCodeValue();
        return barcodeStr;
    }

    public void ContinueScan() {
        // 设置连续扫描
        sm.setScanLaserMode(4);
    }

    public void ContinueScanClose() {
        // 关闭连续扫描
        sm.setScanLaserMode(8);
    }

    public void setOutScanMode(int mode) {
        // 输出模式设置
        sm.setOutScanMode(mode);
    }


}
