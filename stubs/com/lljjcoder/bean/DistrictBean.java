// Stand-in for CityPickerView (com.lljjcoder), which Maven Central does not serve.
package com.lljjcoder.bean;

/**
 * A district; the picker here offers none.
 */
public class DistrictBean {
}
