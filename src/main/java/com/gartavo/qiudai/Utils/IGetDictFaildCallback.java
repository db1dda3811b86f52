/*
 * Callback contract of the room-type dictionary load: for each load exactly one of the two methods
 * runs, either the success with both views of the types or the failure.
 */
package com.gartavo.qiudai.Utils;

import com.gartavo.qiudai.avchart.model.RoomType;

import java.util.HashMap;
import java.util.List;

/**
 * The answer of Tools.getLiveDicts: the room types by id and in the backend's order, or the
 * failure.
 */
public interface IGetDictFaildCallback {

    void onSuccess(HashMap<Integer, RoomType> dicts, List<RoomType> types);

    void onFaided();
}
