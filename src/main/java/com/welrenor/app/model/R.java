package com.welrenor.app.model;

public final class R {
}
