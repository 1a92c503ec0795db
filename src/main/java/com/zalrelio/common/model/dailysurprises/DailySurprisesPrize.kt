package com.zalrelio.common.model.dailysurprises

/**
 * What a daily-surprises game can be won: a coupon, a partner coupon or bonus points.
 */
interface DailySurprisesPrize
