/*
 * Supplies the area list for AreaPositionActivity as a new list holding a single entry, indexed
 * under "热门", with code +86.
 */
package com.gartavo.qiudai.module.login;

import com.gartavo.qiudai.module.bean.AreaPositionBean;

import java.util.ArrayList;
import java.util.List;

public class Areas {
    public static List<AreaPositionBean> getChineseContacts() {
        List<AreaPositionBean> contacts = new ArrayList<>();
        contacts.add(new AreaPositionBean("热门","中国大陆","+86"));
        return contacts;
    }
}
