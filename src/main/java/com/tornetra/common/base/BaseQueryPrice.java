package com.tornetra.common.base;

/**
 * An ad source's price query, for sources that bid.
 */
public abstract class BaseQueryPrice {
}
