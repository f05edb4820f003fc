/*
 * Subclasses JPush's JCommonService and adds no behaviour of its own.
 */
package com.weather.spt.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
