/*
 * Type of the listener field PickerView holds; it declares no methods.
 */
package com.jaldevik.aunt.app.widget;

public interface PickerListener {
}
