// Stand-in for CityPickerView (com.lljjcoder), which Maven Central does not serve.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /**
     * The district is null when the picker offers no district wheel.
     */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
