package com.a.b.b;

import com.a.b.a.b;
import com.a.b.b_2;
import com.a.b.c;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Adapter: the app's short name for ZXing's QR code writer.
 */
public class a_2 {

    private final QRCodeWriter writer = new QRCodeWriter();

    public b a(String content, com.a.b.a_2 format, int width, int height, Map<b_2, ?> hints)
            throws c {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<b_2, ?> entry : hints.entrySet()) {
                zxingHints.put(entry.getKey().hint, entry.getValue());
            }
        }
        try {
            return new b(writer.encode(content, format.format, width, height, zxingHints));
        } catch (WriterException e) {
            throw new c(e);
        }
    }
}
