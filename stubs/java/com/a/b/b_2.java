package com.a.b;

import com.google.zxing.EncodeHintType;

/**
 * Adapter: the app's short name for ZXing's encode hints.
 */
public enum b_2 {
    CHARACTER_SET(EncodeHintType.CHARACTER_SET);

    public final EncodeHintType hint;

    b_2(EncodeHintType hint) {
        this.hint = hint;
    }
}
