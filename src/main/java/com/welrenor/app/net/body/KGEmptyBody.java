package com.welrenor.app.net.body;

/**
 * 没有内容的 body
 */
public class KGEmptyBody extends KGBody {
}
