package me.garbevo.money.util;

/**
 * A page helper that MainActivity keeps a field of and never uses.
 */
public class ActivityHelper {
}
