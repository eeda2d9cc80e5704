package com.a.b;

import com.google.zxing.BarcodeFormat;

/**
 * Adapter: the app's short name for ZXing's barcode format.
 */
public enum a_2 {
    QR_CODE(BarcodeFormat.QR_CODE);

    public final BarcodeFormat format;

    a_2(BarcodeFormat format) {
        this.format = format;
    }
}
