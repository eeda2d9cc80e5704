package com.a.b.a;

import com.google.zxing.common.BitMatrix;

/**
 * Adapter: the app's short name for ZXing's bit matrix; {@code a(x, y)} tells whether a module
 * is set.
 */
public class b {

    private final BitMatrix matrix;

    public b(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
