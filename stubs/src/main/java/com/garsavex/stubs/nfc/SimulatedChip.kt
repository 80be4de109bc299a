/*
 * Stand-in for the chip of an ePassport / eID card (ICAO 9303 eMRTD): there is no NFC reader here.
 * It answers the command APDUs a reader sends over IsoDep: SELECT, READ BINARY, EF.CardAccess with
 * one PACEInfo, PACE (generic or integrated mapping, ECDH, 3DES or AES) and BAC with real crypto,
 * then secure messaging on every later command. A wrong MRZ/CAN is refused with 6300, a bad secure
 * messaging MAC with 6988; the tag can be set to drop (TagLostException) after a number of commands.
 * Its crypto is written straight on BouncyCastle, apart from the SDK's own classes.
 *
 * Settings (system property or environment variable), read by fromSettings():
 *   GARSAVEX_CHIP_MRZ         documentNumber,dateOfBirth,dateOfExpiry (dates yyMMdd)
 *   GARSAVEX_CHIP_CAN         card access number
 *   GARSAVEX_CHIP_AUTH        pace-gm (default), pace-im or bac (no EF.CardAccess)
 *   GARSAVEX_CHIP_DROP_AFTER  commands after which the tag is lost (unset or 0: never)
 */
package com.garsavex.stubs.nfc

import android.nfc.TagLostException
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.imageio.ImageIO
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.crypto.BlockCipher
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.engines.DESedeEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.modes.CBCBlockCipher
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.util.BigIntegers

class SimulatedChip @JvmOverloads constructor(
    private val documentNumber: String,
    private val dateOfBirth: String,
    private val dateOfExpiry: String,
    private val can: String,
    private val auth: Auth = Auth.PACE_GM,
    private val dropAfter: Int = 0,
    /** Last arc of the PACE OID: 1 = 3DES, 2/3/4 = AES-128/192/256. */
    private val cipherArc: Int = 2,
    private val parameterId: Int = 13,
) {
    enum class Auth { PACE_GM, PACE_IM, BAC }

    private val random = SecureRandom()
    private var commands = 0
    private var inApplication = false
    private var selected: Pair<Int, ByteArray>? = null

    private val aes = cipherArc != 1
    private val paceOid = "0.4.0.127.0.7.2.2.4.${if (auth == Auth.PACE_IM) 4 else 2}.$cipherArc"
    /**
     * Only domain parameter IDs 12, 13, 15, 16 and 17 are mapped, and any other parameterId makes
     * getValue throw NoSuchElementException. ICAO 9303 also lists other curves, such as IDs 8–11,
     * 14 and 18, and the DH groups 0–2.
     */
    private val curve = ECNamedCurveTable.getParameterSpec(
        mapOf(12 to "secp256r1", 13 to "brainpoolP256r1", 15 to "secp384r1", 16 to "brainpoolP384r1", 17 to "brainpoolP512r1")
            .getValue(parameterId)
    )

    // PACE state
    private var paceStep = 0
    private var password: ByteArray? = null
    private var nonce = ByteArray(0)
    private var mappedG: ECPoint? = null
    private var ephemeralKey = BigInteger.ZERO
    private var chipPoint: ECPoint? = null
    private var terminalPoint: ECPoint? = null
    private var pending: Session? = null

    // BAC state
    private var challenge = ByteArray(0)

    private var session: Session? = null

    val isConnected: Boolean get() = dropAfter <= 0 || commands < dropAfter

    /**
     * The holder's name, the issuing state and nationality (both UTO), the sex F and an empty
     * personal-number field are fixed. Only the document number and the two dates come from the
     * constructor.
     */
    val mrzLines: String = run {
        val number = documentNumber.padEnd(9, '<')
        val line2 = number + check(number) + "UTO" + dateOfBirth + check(dateOfBirth) + "F" +
            dateOfExpiry + check(dateOfExpiry) + "<".repeat(14) + "0"
        "P<UTOERIKSSON<<ANNA<MARIA".padEnd(44, '<') + line2 +
            check(line2.substring(0, 10) + line2.substring(13, 20) + line2.substring(21, 43))
    }

    private val cardAccess: ByteArray = DERSet(
        DERSequence(arrayOf(ASN1ObjectIdentifier(paceOid), ASN1Integer(2), ASN1Integer(parameterId.toLong())))
    ).encoded

    /**
     * EF.COM lists only DG1 and DG2. EF.SOD (011D) wraps an empty SEQUENCE, where a real document
     * holds a signed CMS SignedData with the data-group hashes, so passive authentication cannot
     * succeed on it.
     */
    private val files: Map<Int, ByteArray> = mapOf(
        0x011E to tlv(0x60, tlv(0x5F01, "0107".toByteArray()) + tlv(0x5F36, "040000".toByteArray()) + tlv(0x5C, byteArrayOf(0x61, 0x75))),
        0x011D to tlv(0x77, tlv(0x30, ByteArray(0))),
        0x0101 to tlv(0x61, tlv(0x5F1F, mrzLines.toByteArray())),
        0x0102 to tlv(0x75, tlv(0x7F61, tlv(0x02, byteArrayOf(1)) + tlv(0x7F60, tlv(0x5F2E, photo())))),
    )

    fun transceive(apdu: ByteArray): ByteArray {
        if (!isConnected) throw TagLostException("Tag was lost.")
        commands++
        val current = session ?: return process(Command.parse(apdu))
        return current.unwrap(apdu)
    }

    private fun process(c: Command): ByteArray = when (c.ins) {
        0xA4 -> select(c)
        0xB0 -> readBinary(c)
        0x22 -> setAuthTemplate(c)
        0x86 -> generalAuthenticate(c)
        0x84 -> { challenge = randomBytes(8); challenge + sw(0x9000) }
        0x82 -> externalAuthenticate(c)
        else -> sw(0x6D00)
    }

    private fun select(c: Command): ByteArray {
        when (c.p1) {
            0x04 -> if (c.data.toHex() == "A0000002471001") inApplication = true else return sw(0x6A82)
            // P1 00 here always goes back to the master file and ignores any data. ISO 7816-4
            // would instead select the file whose identifier the data gives.
            0x00 -> { inApplication = false; selected = null }
            else -> {
                // Any other P1 takes the first two data bytes as a file identifier. P2 is never
                // read, so no FCI or FCP comes back even when P2 asks for one, only the status
                // word.
                val fid = ((c.data[0].toInt() and 0xff) shl 8) or (c.data[1].toInt() and 0xff)
                val file = when {
                    fid == 0x011C && auth != Auth.BAC -> cardAccess
                    inApplication -> files[fid]
                    else -> null
                } ?: return sw(0x6A82)
                selected = fid to file
            }
        }
        return sw(0x9000)
    }

    private fun readBinary(c: Command): ByteArray {
        val (fid, file) = selected ?: return sw(0x6986)
        if (fid != 0x011C && session == null) return sw(0x6982)
        // Bit 8 of P1 is masked off, so a short EF identifier (ISO 7816-4 READ BINARY with P1 =
        // 1xxxxxxx) is taken as part of an offset into the selected file instead of selecting that
        // file.
        val offset = ((c.p1 and 0x7f) shl 8) or c.p2
        if (offset >= file.size) return sw(0x6B00)
        val end = minOf(file.size, offset + c.le)
        return file.copyOfRange(offset, end) + sw(if (end - offset < c.le) 0x6282 else 0x9000)
    }

    private fun setAuthTemplate(c: Command): ByteArray {
        val items = parseTlv(c.data)
        val oid = items[0x80] ?: return sw(0x6A80)
        if (auth == Auth.BAC || !oid.contentEquals(ASN1ObjectIdentifier(paceOid).encoded.drop(2).toByteArray())) return sw(0x6A80)
        // Only password references 1 (MRZ) and 2 (CAN) are known. Any other reference, such as the
        // PIN (3) or PUK (4) of BSI TR-03110, is answered with 6A80.
        password = when (items[0x83]?.singleOrNull()?.toInt()) {
            1 -> sha1(mrzInformation().toByteArray())
            2 -> can.toByteArray()
            else -> return sw(0x6A80)
        }
        paceStep = 0
        return sw(0x9000)
    }

    private fun generalAuthenticate(c: Command): ByteArray {
        val pwd = password ?: return sw(0x6985)
        val items = parseTlv(parseTlv(c.data)[0x7C] ?: return sw(0x6A80))
        val g = curve.g
        val reply: ByteArray = when (paceStep) {
            0 -> {
                nonce = randomBytes(if (keyLength() > 16) 32 else 16)
                tlv(0x80, cbc(true, kdf(pwd, 3), nonce))
            }
            1 -> {
                val mapping = items[0x81] ?: return sw(0x6A80)
                if (auth == Auth.PACE_GM) {
                    val k = randomScalar()
                    mappedG = g.multiply(BigInteger(1, nonce)).add(curve.curve.decodePoint(mapping).multiply(k)).normalize()
                    tlv(0x82, g.multiply(k).normalize().getEncoded(false))
                } else {
                    mappedG = encodePoint(pseudoRandom(nonce, mapping))
                    ByteArray(0)
                }
            }
            2 -> {
                val terminal = curve.curve.decodePoint(items[0x83] ?: return sw(0x6A80)).normalize()
                ephemeralKey = randomScalar()
                val chip = mappedG!!.multiply(ephemeralKey).normalize()
                if (chip == terminal) return sw(0x6A80)
                val secret = BigIntegers.asUnsignedByteArray(
                    (curve.curve.fieldSize + 7) / 8,
                    terminal.multiply(ephemeralKey).normalize().affineXCoord.toBigInteger()
                )
                chipPoint = chip
                terminalPoint = terminal
                pending = Session(kdf(secret, 1), kdf(secret, 2), ByteArray(if (aes) 16 else 8))
                tlv(0x84, chip.getEncoded(false))
            }
            else -> {
                val keys = pending!!
                if (!token(keys.macKey, chipPoint!!).contentEquals(items[0x85])) {
                    paceStep = 0
                    return sw(0x6300)
                }
                session = keys
                tlv(0x86, token(keys.macKey, terminalPoint!!))
            }
        }
        paceStep = (paceStep + 1) % 4
        return tlv(0x7C, reply) + sw(0x9000)
    }

    private fun externalAuthenticate(c: Command): ByteArray {
        if (c.data.size != 40 || challenge.isEmpty()) return sw(0x6700)
        val seed = sha1(mrzInformation().toByteArray()).copyOf(16)
        val kEnc = sha1(seed + byteArrayOf(0, 0, 0, 1)).copyOf(16)
        val kMac = sha1(seed + byteArrayOf(0, 0, 0, 2)).copyOf(16)
        val encrypted = c.data.copyOfRange(0, 32)
        if (!retailMac(kMac, pad(encrypted, 8)).contentEquals(c.data.copyOfRange(32, 40))) return sw(0x6300)
        val plain = cipher(DESedeEngine(), true, kEnc, ByteArray(8), encrypted, decrypt = true)
        if (!plain.copyOfRange(8, 16).contentEquals(challenge)) return sw(0x6300)
        val terminalRandom = plain.copyOfRange(0, 8)
        val chipKey = randomBytes(16)
        val answer = cipher(DESedeEngine(), true, kEnc, ByteArray(8), challenge + terminalRandom + chipKey)
        val keySeed = ByteArray(16) { (plain[16 + it].toInt() xor chipKey[it].toInt()).toByte() }
        session = Session(
            sha1(keySeed + byteArrayOf(0, 0, 0, 1)).copyOf(16),
            sha1(keySeed + byteArrayOf(0, 0, 0, 2)).copyOf(16),
            challenge.copyOfRange(4, 8) + terminalRandom.copyOfRange(4, 8),
            des = true,
        )
        return answer + retailMac(kMac, pad(answer, 8)) + sw(0x9000)
    }

    /** Secure messaging keys and counter (ICAO 9303-11 §9.8). */
    private inner class Session(val encKey: ByteArray, val macKey: ByteArray, ssc: ByteArray, val des: Boolean = !aes) {
        private var counter = BigInteger(1, ssc)
        private val sscLength = ssc.size
        private val block = if (des) 8 else 16

        private fun ssc() = BigIntegers.asUnsignedByteArray(sscLength, counter)

        private fun iv() = if (des) ByteArray(8) else cipher(AESEngine.newInstance(), false, encKey, ByteArray(16), ssc())

        private fun mac(data: ByteArray) =
            if (des) retailMac(macKey, pad(data, 8)) else cmac(macKey, pad(data, 16))

        fun unwrap(apdu: ByteArray): ByteArray {
            val c = Command.parse(apdu)
            counter = counter.add(BigInteger.ONE)
            val body = c.data
            val macStart = body.size - 10
            if (c.cla and 0x0C != 0x0C || macStart < 0 || body[macStart] != 0x8E.toByte() ||
                !mac(ssc() + pad(apdu.copyOfRange(0, 4), block) + body.copyOfRange(0, macStart))
                    .contentEquals(body.copyOfRange(macStart + 2, body.size))
            ) {
                session = null
                return sw(0x6988)
            }
            val items = parseTlv(body.copyOfRange(0, macStart))
            val data = items[0x87]?.let { unpad(cipher(engine(), true, encKey, iv(), it.copyOfRange(1, it.size), decrypt = true)) }
            val le = items[0x97]?.let { v -> BigInteger(1, v).toInt().let { if (it != 0) it else if (v.size == 1) 256 else 65536 } } ?: 0
            val inner = process(Command(c.cla and 0x0C.inv(), c.ins, c.p1, c.p2, data ?: ByteArray(0), le))
            counter = counter.add(BigInteger.ONE)
            val replyData = inner.copyOfRange(0, inner.size - 2)
            val do87 = if (replyData.isEmpty()) ByteArray(0) else
                tlv(0x87, byteArrayOf(1) + cipher(engine(), true, encKey, iv(), pad(replyData, block)))
            val do99 = tlv(0x99, inner.copyOfRange(inner.size - 2, inner.size))
            return do87 + do99 + tlv(0x8E, mac(ssc() + do87 + do99)) + inner.copyOfRange(inner.size - 2, inner.size)
        }

        private fun engine(): BlockCipher = if (des) DESedeEngine() else AESEngine.newInstance()
    }

    private class Command(val cla: Int, val ins: Int, val p1: Int, val p2: Int, val data: ByteArray, val le: Int) {
        companion object {
            fun parse(a: ByteArray): Command {
                fun u(i: Int) = a[i].toInt() and 0xff
                var data = ByteArray(0)
                var le = 0
                if (a.size == 5) le = if (u(4) == 0) 256 else u(4)
                else if (a.size == 7 && u(4) == 0) le = ((u(5) shl 8) or u(6)).let { if (it == 0) 65536 else it }
                else if (a.size > 5 && u(4) != 0) {
                    data = a.copyOfRange(5, 5 + u(4))
                    if (a.size > 5 + u(4)) le = if (u(a.size - 1) == 0) 256 else u(a.size - 1)
                } else if (a.size > 7) {
                    val lc = (u(5) shl 8) or u(6)
                    data = a.copyOfRange(7, 7 + lc)
                    if (a.size > 7 + lc) le = ((u(a.size - 2) shl 8) or u(a.size - 1)).let { if (it == 0) 65536 else it }
                }
                return Command(u(0), u(1), u(2), u(3), data, le)
            }
        }
    }

    private fun keyLength() = when (cipherArc) { 3 -> 24; 4 -> 32; else -> 16 }

    /** KDF of ICAO 9303-11 §9.7.1: hash of the secret and a 32-bit counter, cut to the key length. */
    private fun kdf(secret: ByteArray, counter: Int): ByteArray {
        val input = secret + byteArrayOf(0, 0, 0, counter.toByte())
        return if (keyLength() == 16) sha1(input).copyOf(16)
        else MessageDigest.getInstance("SHA-256").digest(input).copyOf(keyLength())
    }

    private fun cbc(encrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray =
        if (aes) cipher(AESEngine.newInstance(), true, key, ByteArray(16), data, !encrypt)
        else cipher(DESedeEngine(), true, key, ByteArray(8), data, !encrypt)

    private fun token(macKey: ByteArray, point: ECPoint): ByteArray {
        val data = tlv(0x7F49, tlv(0x06, ASN1ObjectIdentifier(paceOid).encoded.drop(2).toByteArray()) + tlv(0x86, point.getEncoded(false)))
        return if (aes) cmac(macKey, data) else retailMac(macKey, pad(data, 8))
    }

    /** R_p(s, t) of the integrated mapping (ICAO 9303-11 §4.4.3.3.2). */
    private fun pseudoRandom(s: ByteArray, t: ByteArray): BigInteger {
        val p = curve.curve.field.characteristic
        val wide = s.size > 16
        val c0 = hex(if (wide) "d463d65234124ef7897054986dca0a174e28df758cbaa03f240616414d5a1676" else "a668892a7c41e3ca739f40b057d85904")
        val c1 = hex(if (wide) "54bd7255f0aaf831bec3423fcf39d69b6cbf066677d0faae5aadd99df8e53517" else "a4e136ac725f738b01c1f60217c188ad")
        val n = (p.bitLength() + 64 + s.size * 8 - 1) / (s.size * 8)
        var key = cbc(true, t, s).copyOf(t.size)
        val out = ByteArrayOutputStream()
        repeat(n) {
            val x = cbc(true, key, c1)
            key = cbc(true, key, c0).copyOf(t.size)
            out.write(x)
        }
        return BigInteger(1, out.toByteArray()).mod(p)
    }

    /** Point encoding f_G for p = 3 mod 4 (ICAO 9303-11 §4.4.3.3.2, simplified SWU). */
    private fun encodePoint(t: BigInteger): ECPoint {
        val p = curve.curve.field.characteristic
        val a = curve.curve.a.toBigInteger()
        val b = curve.curve.b.toBigInteger()
        val alpha = t.pow(2).negate().mod(p)
        val x2 = b.negate().multiply(a.modInverse(p)).multiply(BigInteger.ONE.add(alpha.add(alpha.pow(2)).modInverse(p))).mod(p)
        val x3 = alpha.multiply(x2).mod(p)
        val h2 = x2.pow(3).add(a.multiply(x2)).add(b).mod(p)
        val u = t.pow(3).multiply(h2).mod(p)
        val aa = h2.modPow(p.subtract(BigInteger.ONE).subtract(p.add(BigInteger.ONE).shiftRight(2)), p)
        val point = if (aa.pow(2).multiply(h2).mod(p) == BigInteger.ONE) curve.curve.createPoint(x2, aa.multiply(h2).mod(p))
        else curve.curve.createPoint(x3, aa.multiply(u).mod(p))
        return point.multiply(curve.h).normalize()
    }

    private fun randomScalar(): BigInteger {
        var k: BigInteger
        do k = BigInteger(curve.n.bitLength(), random) while (k.signum() == 0 || k >= curve.n)
        return k
    }

    private fun mrzInformation(): String {
        val number = documentNumber.padEnd(9, '<')
        return number + check(number) + dateOfBirth + check(dateOfBirth) + dateOfExpiry + check(dateOfExpiry)
    }

    private fun randomBytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }

    companion object {
        @JvmStatic
        fun fromSettings(): SimulatedChip {
            fun setting(name: String) = System.getProperty(name) ?: System.getenv(name)
            val (number, birth, expiry) = (setting("GARSAVEX_CHIP_MRZ") ?: error("GARSAVEX_CHIP_MRZ is not set")).split(",")
            return SimulatedChip(
                number, birth, expiry,
                can = setting("GARSAVEX_CHIP_CAN") ?: "",
                auth = when (setting("GARSAVEX_CHIP_AUTH")) { "pace-im" -> Auth.PACE_IM; "bac" -> Auth.BAC; else -> Auth.PACE_GM },
                dropAfter = setting("GARSAVEX_CHIP_DROP_AFTER")?.toIntOrNull() ?: 0,
            )
        }

        private fun sw(value: Int) = byteArrayOf((value ushr 8).toByte(), value.toByte())

        private fun check(s: String): Int = s.foldIndexed(0) { i, sum, ch ->
            val v = when (ch) { in '0'..'9' -> ch - '0'; in 'A'..'Z' -> ch - 'A' + 10; else -> 0 }
            sum + v * intArrayOf(7, 3, 1)[i % 3]
        } % 10

        private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data)

        private fun cipher(engine: BlockCipher, cbc: Boolean, key: ByteArray, iv: ByteArray, data: ByteArray, decrypt: Boolean = false): ByteArray {
            val c = if (cbc) CBCBlockCipher.newInstance(engine) else engine
            c.init(!decrypt, if (cbc) ParametersWithIV(KeyParameter(key), iv) else KeyParameter(key))
            val out = ByteArray(data.size)
            var i = 0
            while (i < data.size) i += c.processBlock(data, i, out, i)
            return out
        }

        private fun retailMac(key: ByteArray, padded: ByteArray): ByteArray {
            val mac = ISO9797Alg3Mac(DESEngine())
            mac.init(KeyParameter(key))
            mac.update(padded, 0, padded.size)
            return ByteArray(8).also { mac.doFinal(it, 0) }
        }

        private fun cmac(key: ByteArray, data: ByteArray): ByteArray {
            val mac = CMac(AESEngine.newInstance(), 64)
            mac.init(KeyParameter(key))
            mac.update(data, 0, data.size)
            return ByteArray(8).also { mac.doFinal(it, 0) }
        }

        private fun pad(data: ByteArray, block: Int): ByteArray {
            val padded = data + byteArrayOf(0x80.toByte())
            return padded + ByteArray((block - padded.size % block) % block)
        }

        private fun unpad(data: ByteArray): ByteArray = data.copyOf(data.indexOfLast { it == 0x80.toByte() }.coerceAtLeast(0))

        fun tlv(tag: Int, value: ByteArray): ByteArray {
            val t = if (tag > 0xff) byteArrayOf((tag ushr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())
            val l = when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size ushr 8).toByte(), value.size.toByte())
            }
            return t + l + value
        }

        private fun parseTlv(data: ByteArray): Map<Int, ByteArray> {
            val out = LinkedHashMap<Int, ByteArray>()
            var i = 0
            while (i < data.size) {
                var tag = data[i++].toInt() and 0xff
                if (tag and 0x1f == 0x1f) tag = (tag shl 8) or (data[i++].toInt() and 0xff)
                var len = data[i++].toInt() and 0xff
                if (len > 0x80) {
                    val n = len and 0x7f
                    len = 0
                    repeat(n) { len = (len shl 8) or (data[i++].toInt() and 0xff) }
                }
                out[tag] = data.copyOfRange(i, i + len)
                i += len
            }
            return out
        }

        private fun hex(s: String) = BigIntegers.asUnsignedByteArray(s.length / 2, BigInteger(s, 16))

        private fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

        /**
         * The photo is a 16×16 JPEG placed straight in 5F2E. It has no ISO/IEC 19794-5 facial
         * record header and no A1 biometric header template around it, as a real DG2 has.
         */
        private fun photo(): ByteArray {
            val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, if ((x - 8) * (x - 8) + (y - 7) * (y - 7) < 30) 0xD2A07A else 0x3060A0)
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }
}
