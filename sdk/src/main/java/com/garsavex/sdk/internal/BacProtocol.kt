/*
 * Runs basic access control over a chip channel. It selects the application and reads the chip's
 * 8-byte challenge, then derives 3DES encryption and MAC keys from the MRZ key. It sends a MACed,
 * encrypted block for mutual authentication and checks the chip's reply. Each check that fails
 * throws NfcAuthenticationException. On success, the two sides' key halves are combined into a
 * session seed, and the channel is returned wrapped in a SecureSession.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.CipherFactory.CipherMode
import com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize
import com.garsavex.sdk.internal.NfcChipAuthenticator.PaceKeyType

/**
 * Basic access control (ICAO 9303-11 §4.3): mutual authentication with keys from the MRZ, then
 * secure messaging with 3DES session keys.
 */
internal class BacProtocol(private val crypto: CipherFactory) : NfcChipAuthenticator {

    override fun authenticate(chip: CardChannel, nfcPassword: NfcPassword): CardChannel {
        // Only an MrzKey password is accepted here.
        val mrzKey = nfcPassword as? MrzKey ?: throw NfcAuthenticationException("BAC needs the MRZ key")
        val select = chip.transmit(selectCommand)
        if (!select.isSuccess) throw NfcAuthenticationException("Failed to select the eMRTD application: $select")
        val challenge = chip.transmit(getChallengeCommand)
        if (!challenge.isSuccess || challenge.response.size != 8) {
            throw NfcAuthenticationException("Failed to get challenge: $challenge")
        }
        val rndIcc = challenge.response

        // copyOf keeps the first 16 bytes and pads with zeros if the key is shorter.
        val keySeed = mrzKey.bytes.copyOf(16)
        val kEnc = deriveKey(crypto, CipherBlockSize.DES3, 128, keySeed, PaceKeyType.ENC)
        val kMac = deriveKey(crypto, CipherBlockSize.DES3, 128, keySeed, PaceKeyType.MAC)

        val rndIfd = crypto.randomBytes(8)
        val kIfd = crypto.randomBytes(16)
        // The plaintext is 8 + 8 + 16 = 32 bytes, our random bytes then the chip's challenge then
        // our key half, encrypted with an all-zero IV.
        val eIfd = crypto.des3Cipher(CipherMode.ENCRYPT, kEnc, ByteArray(8)).process(rndIfd + rndIcc + kIfd)
        // The MAC covers the padded ciphertext, since MacSigner works on whole 8-byte blocks.
        val mIfd = MacSigner(crypto, kMac).digest(SecureSession.pad(eIfd, 8))
        val reply = chip.transmit(
            ApduCommand(cla = 0x00, ins = 0x82.toByte(), p1 = 0x00, p2 = 0x00, data = eIfd + mIfd, le = 0x28)
        )
        if (!reply.isSuccess || reply.response.size != 40) {
            throw NfcAuthenticationException("External authenticate refused: $reply")
        }
        val eIcc = reply.response.copyOfRange(0, 32)
        // The chip's MAC is checked before anything is decrypted.
        if (!MacSigner(crypto, kMac).digest(SecureSession.pad(eIcc, 8)).contentEquals(reply.response.copyOfRange(32, 40))) {
            throw NfcAuthenticationException("External authenticate: MAC mismatch")
        }
        val r = crypto.des3Cipher(CipherMode.DECRYPT, kEnc, ByteArray(8)).process(eIcc)
        // The chip must echo both randoms in the opposite order, its own first, which shows it
        // holds the same encryption key.
        if (!r.copyOfRange(0, 8).contentEquals(rndIcc) || !r.copyOfRange(8, 16).contentEquals(rndIfd)) {
            throw NfcAuthenticationException("External authenticate: challenge mismatch")
        }
        val kIcc = r.copyOfRange(16, 32)
        // The session seed is the byte-wise XOR of our 16-byte key half and the chip's.
        val sessionSeed = ByteArray(16) { (kIfd[it].toInt() xor kIcc[it].toInt()).toByte() }
        // The send sequence counter is 8 bytes: the last 4 bytes of the chip's challenge followed
        // by the last 4 bytes of our random.
        return SecureSession(
            cipherFactory = crypto,
            chip = chip,
            encryptKey = deriveKey(crypto, CipherBlockSize.DES3, 128, sessionSeed, PaceKeyType.ENC),
            macKey = deriveKey(crypto, CipherBlockSize.DES3, 128, sessionSeed, PaceKeyType.MAC),
            sendSequenceCounter = rndIcc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8),
            cipher = CipherBlockSize.DES3,
        )
    }
}
