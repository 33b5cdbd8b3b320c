package com.welrenor.app.net.body;

/**
 * 请求服务器数据的 body 基类
 */
public class KGBody {
}
