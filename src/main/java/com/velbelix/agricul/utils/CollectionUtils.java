/*
 * Null-safe emptiness checks for lists, arrays, JSON arrays, maps and strings; null always counts
 * as empty.
 */
package com.velbelix.agricul.utils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * <p>CollectionUtils</p>
 * 判断数组or集合类有无内容的工具类，有无内容即可以知道是否进行下一步骤
 */
public class CollectionUtils {

    public static boolean isNotEmpty(List collection){
        return (collection != null && !collection.isEmpty());
    }

    public static<T> boolean isArrayNotEmpty(T[] array){
        return (array != null && array.length > 0);
    }

	public static boolean isJsonArrayNotEmpty(JSONArray array){
		return (array != null && array.length() > 0);
	}

	public static boolean isMapNotEmpty(Map map){
        return (map != null && !map.isEmpty());
    }

	public static boolean isNotBlank(String str){
        return !StringUtils.isBlank(str);
    }

	/**
	 * The size must be strictly above compare: a list of 3 passes for compare 2 but not for
	 * compare 3.
	 */
	public static boolean isSizeGreaterThan(List collection, int compare){
        return (isNotEmpty(collection) && collection.size() > compare);
    }
	
}
