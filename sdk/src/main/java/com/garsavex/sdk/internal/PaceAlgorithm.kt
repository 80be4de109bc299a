/*
 * Lists 19 PACE algorithm variants that Moshi reads and writes as JSON strings. Each @Json name
 * matches its constant exactly, so the JSON value is the constant's name. Renaming a constant
 * without also changing its @Json name leaves the JSON value unchanged.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

enum class PaceAlgorithm {
    // Names follow a fixed pattern: DH or ECDH, then GM, IM or CAM, then 3DES_CBC_CBC or
    // AES_CBC_CMAC with a 128, 192 or 256 suffix. CAM appears only with ECDH and AES, which gives
    // 4+4+4+4+3 entries.
    @Json(name="ID_PACE_DH_GM_3DES_CBC_CBC") ID_PACE_DH_GM_3DES_CBC_CBC,
    @Json(name="ID_PACE_DH_GM_AES_CBC_CMAC_128") ID_PACE_DH_GM_AES_CBC_CMAC_128,
    @Json(name="ID_PACE_DH_GM_AES_CBC_CMAC_192") ID_PACE_DH_GM_AES_CBC_CMAC_192,
    @Json(name="ID_PACE_DH_GM_AES_CBC_CMAC_256") ID_PACE_DH_GM_AES_CBC_CMAC_256,
    @Json(name="ID_PACE_DH_IM_3DES_CBC_CBC") ID_PACE_DH_IM_3DES_CBC_CBC,
    @Json(name="ID_PACE_DH_IM_AES_CBC_CMAC_128") ID_PACE_DH_IM_AES_CBC_CMAC_128,
    @Json(name="ID_PACE_DH_IM_AES_CBC_CMAC_192") ID_PACE_DH_IM_AES_CBC_CMAC_192,
    @Json(name="ID_PACE_DH_IM_AES_CBC_CMAC_256") ID_PACE_DH_IM_AES_CBC_CMAC_256,
    @Json(name="ID_PACE_ECDH_GM_3DES_CBC_CBC") ID_PACE_ECDH_GM_3DES_CBC_CBC,
    @Json(name="ID_PACE_ECDH_GM_AES_CBC_CMAC_128") ID_PACE_ECDH_GM_AES_CBC_CMAC_128,
    @Json(name="ID_PACE_ECDH_GM_AES_CBC_CMAC_192") ID_PACE_ECDH_GM_AES_CBC_CMAC_192,
    @Json(name="ID_PACE_ECDH_GM_AES_CBC_CMAC_256") ID_PACE_ECDH_GM_AES_CBC_CMAC_256,
    @Json(name="ID_PACE_ECDH_IM_3DES_CBC_CBC") ID_PACE_ECDH_IM_3DES_CBC_CBC,
    @Json(name="ID_PACE_ECDH_IM_AES_CBC_CMAC_128") ID_PACE_ECDH_IM_AES_CBC_CMAC_128,
    @Json(name="ID_PACE_ECDH_IM_AES_CBC_CMAC_192") ID_PACE_ECDH_IM_AES_CBC_CMAC_192,
    @Json(name="ID_PACE_ECDH_IM_AES_CBC_CMAC_256") ID_PACE_ECDH_IM_AES_CBC_CMAC_256,
    @Json(name="ID_PACE_ECDH_CAM_AES_CBC_CMAC_128") ID_PACE_ECDH_CAM_AES_CBC_CMAC_128,
    @Json(name="ID_PACE_ECDH_CAM_AES_CBC_CMAC_192") ID_PACE_ECDH_CAM_AES_CBC_CMAC_192,
    @Json(name="ID_PACE_ECDH_CAM_AES_CBC_CMAC_256") ID_PACE_ECDH_CAM_AES_CBC_CMAC_256,
}
