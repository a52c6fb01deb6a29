/*
 * Stand-in for android.device.ScanDevice, the platform class of the handheld scanner devices,
 * which no other Android system has. It keeps whether it is open and the modes set; the barcode
 * in front of the scanner is the system property scan.code, read only while it is open.
 */
package android.device;

public class ScanDevice {
    private boolean open;
    private int laserMode;
    private int outScanMode;

    public boolean openScan() {
        open = true;
        return true;
    }

    public boolean closeScan() {
        open = false;
        return true;
    }

    public String getScanCodeValue() {
        return open ? System.getProperty("scan.code") : null;
    }

    public void setScanLaserMode(int mode) {
        laserMode = mode;
    }

    public void setOutScanMode(int mode) {
        outScanMode = mode;
    }
}
