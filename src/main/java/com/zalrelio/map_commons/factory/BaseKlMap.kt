package com.zalrelio.map_commons.factory

/**
 * The base of a map implementation that MapFactory hands out: the map calls of KlMap and the host's lifecycle
 * calls of MapsLifeCycle, which the e-charging map provider forwards to it.
 */
abstract class BaseKlMap : KlMap, MapsLifeCycle
