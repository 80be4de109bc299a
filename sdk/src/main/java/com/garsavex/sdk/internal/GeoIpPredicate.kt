/*
 * A yes-or-no test on a GeoIp value, run through map or execute.
 */
package com.garsavex.sdk.internal

internal interface GeoIpPredicate : ArgsResultMapper<GeoIp, Boolean>
