package com.bigkoo.pickerview.model;

/** Working replacement of Android-PickerView's item interface, written from its callers: the text a picker shows for an item. */
public interface IPickerViewData {
    String getPickerViewText();
}
