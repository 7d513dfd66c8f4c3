package soltetec.anysdk.common.base.utils;

import java.util.HashMap;

/**
 * 扩展接口的参数表：渠道扩展方法以它作为参数类型
 */
public class AnyHashMap<K, V> extends HashMap<K, V> {
}
