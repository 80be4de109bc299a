/*
 * Maps the PaceAlgorithm enum to and from JSON strings that spell each constant's name exactly.
 * Reading looks the next string up in a table of 19 names and turns the matched index into a
 * constant through a when. A string outside the table raises a JsonDataException that lists every
 * accepted name, and JSON null maps to null both ways. The option table, the index branches, the
 * error list and the writer's strings must stay in step.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcMappingProtocolAdapter : NamedJsonAdapter<PaceAlgorithm>("KotshiJsonAdapter(" + "NfcMappingProtocol" + ")") {
    /**
     * The order matters, because position i here is the constant returned by branch i below. A
     * constant added to PaceAlgorithm needs an entry here, a branch in fromJson, a name in the
     * error list and a case in toJson.
     */
    private val options = JsonReader.Options.of("ID_PACE_DH_GM_3DES_CBC_CBC", "ID_PACE_DH_GM_AES_CBC_CMAC_128", "ID_PACE_DH_GM_AES_CBC_CMAC_192", "ID_PACE_DH_GM_AES_CBC_CMAC_256", "ID_PACE_DH_IM_3DES_CBC_CBC", "ID_PACE_DH_IM_AES_CBC_CMAC_128", "ID_PACE_DH_IM_AES_CBC_CMAC_192", "ID_PACE_DH_IM_AES_CBC_CMAC_256", "ID_PACE_ECDH_GM_3DES_CBC_CBC", "ID_PACE_ECDH_GM_AES_CBC_CMAC_128", "ID_PACE_ECDH_GM_AES_CBC_CMAC_192", "ID_PACE_ECDH_GM_AES_CBC_CMAC_256", "ID_PACE_ECDH_IM_3DES_CBC_CBC", "ID_PACE_ECDH_IM_AES_CBC_CMAC_128", "ID_PACE_ECDH_IM_AES_CBC_CMAC_192", "ID_PACE_ECDH_IM_AES_CBC_CMAC_256", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_128", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_192", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_256")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaceAlgorithm? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // Matching is exact and case-sensitive. "ID_PACE_ECDH_GM_AES_CBC_CMAC_128" sits at index 9
        // and becomes that constant, while the lowercase spelling gives -1 and falls to the error
        // branch.
        return when (reader.selectString(options)) {
            // Indices group by key agreement and mapping: 0 to 3 are DH GM, 4 to 7 DH IM, 8 to 11
            // ECDH GM and 12 to 15 ECDH IM. Each group runs 3DES, then AES 128, 192 and 256.
            0 -> PaceAlgorithm.ID_PACE_DH_GM_3DES_CBC_CBC
            1 -> PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_128
            2 -> PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_192
            3 -> PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_256
            4 -> PaceAlgorithm.ID_PACE_DH_IM_3DES_CBC_CBC
            5 -> PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_128
            6 -> PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_192
            7 -> PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_256
            8 -> PaceAlgorithm.ID_PACE_ECDH_GM_3DES_CBC_CBC
            9 -> PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_128
            10 -> PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_192
            11 -> PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_256
            12 -> PaceAlgorithm.ID_PACE_ECDH_IM_3DES_CBC_CBC
            13 -> PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_128
            14 -> PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_192
            15 -> PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_256
            // The CAM group, 16 to 18, has only three entries and no 3DES variant.
            16 -> PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_128
            17 -> PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_192
            18 -> PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_256
            else -> throw JsonDataException("Expected one of " + listOf("ID_PACE_DH_GM_3DES_CBC_CBC", "ID_PACE_DH_GM_AES_CBC_CMAC_128", "ID_PACE_DH_GM_AES_CBC_CMAC_192", "ID_PACE_DH_GM_AES_CBC_CMAC_256", "ID_PACE_DH_IM_3DES_CBC_CBC", "ID_PACE_DH_IM_AES_CBC_CMAC_128", "ID_PACE_DH_IM_AES_CBC_CMAC_192", "ID_PACE_DH_IM_AES_CBC_CMAC_256", "ID_PACE_ECDH_GM_3DES_CBC_CBC", "ID_PACE_ECDH_GM_AES_CBC_CMAC_128", "ID_PACE_ECDH_GM_AES_CBC_CMAC_192", "ID_PACE_ECDH_GM_AES_CBC_CMAC_256", "ID_PACE_ECDH_IM_3DES_CBC_CBC", "ID_PACE_ECDH_IM_AES_CBC_CMAC_128", "ID_PACE_ECDH_IM_AES_CBC_CMAC_192", "ID_PACE_ECDH_IM_AES_CBC_CMAC_256", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_128", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_192", "ID_PACE_ECDH_CAM_AES_CBC_CMAC_256") + " but was " + reader.nextString() + " at path " + reader.path)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaceAlgorithm?) {
        // Each written string equals its table entry, so any value written here reads back as the
        // same constant.
        when (value) {
            null -> writer.nullValue()
            PaceAlgorithm.ID_PACE_DH_GM_3DES_CBC_CBC -> writer.value("ID_PACE_DH_GM_3DES_CBC_CBC")
            PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_128 -> writer.value("ID_PACE_DH_GM_AES_CBC_CMAC_128")
            PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_192 -> writer.value("ID_PACE_DH_GM_AES_CBC_CMAC_192")
            PaceAlgorithm.ID_PACE_DH_GM_AES_CBC_CMAC_256 -> writer.value("ID_PACE_DH_GM_AES_CBC_CMAC_256")
            PaceAlgorithm.ID_PACE_DH_IM_3DES_CBC_CBC -> writer.value("ID_PACE_DH_IM_3DES_CBC_CBC")
            PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_128 -> writer.value("ID_PACE_DH_IM_AES_CBC_CMAC_128")
            PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_192 -> writer.value("ID_PACE_DH_IM_AES_CBC_CMAC_192")
            PaceAlgorithm.ID_PACE_DH_IM_AES_CBC_CMAC_256 -> writer.value("ID_PACE_DH_IM_AES_CBC_CMAC_256")
            PaceAlgorithm.ID_PACE_ECDH_GM_3DES_CBC_CBC -> writer.value("ID_PACE_ECDH_GM_3DES_CBC_CBC")
            PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_128 -> writer.value("ID_PACE_ECDH_GM_AES_CBC_CMAC_128")
            PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_192 -> writer.value("ID_PACE_ECDH_GM_AES_CBC_CMAC_192")
            PaceAlgorithm.ID_PACE_ECDH_GM_AES_CBC_CMAC_256 -> writer.value("ID_PACE_ECDH_GM_AES_CBC_CMAC_256")
            PaceAlgorithm.ID_PACE_ECDH_IM_3DES_CBC_CBC -> writer.value("ID_PACE_ECDH_IM_3DES_CBC_CBC")
            PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_128 -> writer.value("ID_PACE_ECDH_IM_AES_CBC_CMAC_128")
            PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_192 -> writer.value("ID_PACE_ECDH_IM_AES_CBC_CMAC_192")
            PaceAlgorithm.ID_PACE_ECDH_IM_AES_CBC_CMAC_256 -> writer.value("ID_PACE_ECDH_IM_AES_CBC_CMAC_256")
            PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_128 -> writer.value("ID_PACE_ECDH_CAM_AES_CBC_CMAC_128")
            PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_192 -> writer.value("ID_PACE_ECDH_CAM_AES_CBC_CMAC_192")
            PaceAlgorithm.ID_PACE_ECDH_CAM_AES_CBC_CMAC_256 -> writer.value("ID_PACE_ECDH_CAM_AES_CBC_CMAC_256")
        }
    }

}
