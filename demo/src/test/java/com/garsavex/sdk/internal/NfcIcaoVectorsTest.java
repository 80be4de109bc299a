/*
 * Checks the SDK's key derivation, BAC, secure messaging and PACE generic-mapping steps against
 * fixed vectors. The BAC tests run BacProtocol over a scripted channel that asserts each command
 * byte for byte and answers from a table. Its cipher factory returns fixed random bytes, so the
 * whole exchange is deterministic. The PACE test chains the steps by hand, from password, key and
 * nonce to mapped parameters, ephemeral keys, shared secret, session keys and tokens, each output
 * feeding the next.
 */
package com.garsavex.sdk.internal;

import static com.garsavex.sdk.internal.CryptoUtilsKt.deriveKey;
import static com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize.AES;
import static com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize.DES3;
import static com.garsavex.sdk.internal.NfcChipAuthenticator.PaceKeyType.ENC;
import static com.garsavex.sdk.internal.NfcChipAuthenticator.PaceKeyType.MAC;
import static com.garsavex.sdk.internal.NfcChipAuthenticator.PaceKeyType.PACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.util.Arrays;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/** The worked examples of ICAO Doc 9303-11: Appendix D (BAC, secure messaging) and G (PACE ECDH generic mapping). */
public class NfcIcaoVectorsTest {
    private static final CipherFactory CP = CipherProvider.INSTANCE;

    @Test
    public void bacKeysAndSecureMessagingFollowTheWorkedExample() throws Exception {
        MrzKey key = new MrzKey("L898902C", "690806", "940623");
        // The BAC seed is the first 16 bytes of the MRZ key's bytes.
        byte[] seed = Arrays.copyOf(key.getBytes(), 16);
        assertEquals("239ab9cb282daf66231dc5a4df6bfbae", Hex.toHexString(seed));
        // hex16 compares only the first 16 bytes of each derived key.
        assertEquals("ab94fdecf2674fdfb9b391f85d7f76f2", hex16(deriveKey(CP, DES3, 128, seed, ENC)));
        assertEquals("7962d9ece03d1acd4c76089dce131543", hex16(deriveKey(CP, DES3, 128, seed, MAC)));

        CardChannel session = bacSession(key, "990290008e08fa855a5d4c50a8ed9000");
        // Sent over the secure-messaging session, this command must match the scripted wrapped
        // command, and the select reply passed in must verify.
        assertEquals(true, session.transmit(new ApduCommand((byte) 0, (byte) 0xA4, (byte) 2, (byte) 0x0C, new byte[]{1, 0x1E}, null)).isSuccess());
        ResponseApdu read = session.transmit(new ApduCommand((byte) 0, (byte) 0xB0, (byte) 0, (byte) 0, new byte[0], 4));
        // The four bytes read are the decrypted payload of the last scripted reply.
        assertEquals("60145f01", Hex.toHexString(read.getResponse()));
    }

    @Test
    public void secureMessagingRefusesABadMac() throws Exception {
        // This reply differs from the good one in a single hex digit, so sending the select must
        // throw.
        CardChannel session = bacSession(new MrzKey("L898902C", "690806", "940623"), "990290008e08fa855a5d4c50a8ee9000");
        assertThrows(TransmitException.class, () ->
                session.transmit(new ApduCommand((byte) 0, (byte) 0xA4, (byte) 2, (byte) 0x0C, new byte[]{1, 0x1E}, null)));
    }

    @Test
    public void paceGenericMappingFollowsTheWorkedExample() throws Exception {
        // For PACE with an MRZ, the password is the key bytes, here 20 bytes.
        byte[] pi = new MrzKey("T22000129", "640812", "101031").getBytes();
        assertEquals("7e2d2a41c74ea0b38cd36f863939bfa8e9032aad", Hex.toHexString(pi));
        byte[] kPi = deriveKey(CP, AES, 128, pi, PACE);
        assertEquals("89ded1b26624ec1e634c1989302849dd", Hex.toHexString(kPi));
        // The chip's encrypted nonce is decrypted with AES under the password key and a 16-byte
        // zero IV to give s.
        byte[] s = CP.aesCipher(CipherFactory.CipherMode.DECRYPT, kPi, new byte[16]).process(Hex.decode("95a3a016522ee98d01e76cb6b98b42c3"));
        assertEquals("3f00c4d39d153f2b2a214a078d899b22", Hex.toHexString(s));

        PaceInfo info = new PaceInfo(PaceInfo.PaceProtocol.ECDH_GM_AES_CBC_CMAC_128, 13);
        PaceKeyOperationsImpl ops = new PaceKeyOperationsImpl(info, new EcdhKeyProvider());
        // Generic mapping combines the terminal's mapping key pair on the standard parameters, the
        // chip's mapping public key and s into new domain parameters; only the new generator's x
        // coordinate is checked.
        ECParameterSpec mapped = ops.createDomainParameters(
                keyPair(info.getDomainParameters(), "7f4ef07b9ea82fd78ad689b38d0bc78cf21f249d953bc46f4c6e19259c010f99"),
                Hex.decode("04824fba91c9cbe26bef53a0ebe7342a3bf178cea9f45de0b70aa601651fba3f57"
                        + "30d8c879aaa9c9f73991e61b58f4d52eb87a0a0c709a49dc63719363ccd13c54"), s);
        assertEquals("8ced63c91426d4f0eb1435e7cb1d74a46723a0af21c89634f65a9ae87a9265e2",
                mapped.getG().getAffineXCoord().toString());

        KeyPair terminal = keyPair(mapped, "a73fb703ac1436a18e0cfa5abb3f7bec7a070e7a6788486bee230c4a22762595");
        // The chip's ephemeral public key is decoded against the terminal's key pair.
        KeyPair chip = ops.decodePublicKey(Hex.decode("049e880f842905b8b3181f7af7caa9f0efb743847f44a306d2d28c1d9ec65df6db"
                + "7764b22277a2eddc3c265a9f018f9cb852e111b768b326904b59a0193776f094"), terminal);
        // Both session keys come from this shared secret.
        byte[] secret = ops.computeSharedSecret(terminal, chip);
        assertEquals("287a7505d3fff49694038bee60bbd6730c205a1b23817a41aada66665cf14746", Hex.toHexString(secret));
        assertEquals("f54252c18cb4616e768b4731b6fba56a", Hex.toHexString(deriveKey(CP, AES, 128, secret, ENC)));
        byte[] kMac = deriveKey(CP, AES, 128, secret, MAC);
        assertEquals("fe251c7858b356b24514b3bd5f4297d1", Hex.toHexString(kMac));
        // One token per public key, both computed under the MAC key.
        assertEquals("c2df7ced107dfa36", Hex.toHexString(ops.generateAuthToken(chip, kMac)));
        assertEquals("3aeb6b666f5c42b7", Hex.toHexString(ops.generateAuthToken(terminal, kMac)));
    }

    /** Runs BacProtocol against the replies of Appendix D, with its random numbers. */
    private static CardChannel bacSession(MrzKey key, String selectReply) throws Exception {
        // randomBytes hands these out in call order and ignores the requested count, so the test
        // depends on BacProtocol asking for them in this order.
        byte[][] randoms = {Hex.decode("781723860c06c226"), Hex.decode("0b795240cb7049b01c19b33e32804f0b")};
        // One row per exchange: the command the channel must receive, as lowercase hex, and the
        // reply it gives. The fourth reply is the select reply under test, and a command beyond
        // the last row ends in an array index error.
        String[][] script = {
                {"00a4040c07a0000002471001", "9000"},
                {"0084000008", "4608f919887022129000"},
                {"008200002872c29c2371cc9bdb65b779b8e8d37b29ecc154aa56a8799fae2f498f76ed92f25f1448eea8ad90a728",
                        "46b9342a41396cd7386bf5803104d7cedc122b9132139baf2eedc94ee178534f2f2d235d074d74499000"},
                {"0ca4020c158709016375432908c044f68e08bf8b92d635ff24f800", selectReply},
                {"0cb000000d9701048e08ed6705417e96ba5500", "8709019ff0ec34f9922651990290008e08ad55cc17140b2ded9000"},
        };
        CardChannel chip = new CardChannel() {
            int step;
            public int getMaxTransceiveLength() { return 255; }
            public boolean isConnected() { return true; }
            public ResponseApdu transmit(ApduCommand apdu) {
                // step advances on every call, so commands must arrive in script order.
                String[] expected = script[step++];
                assertEquals(expected[0], Hex.toHexString(apdu.toBytes()));
                return ResponseApdu.ResponseApduFactory.parse(Hex.decode(expected[1]));
            }
        };
        // Ciphers and digesters come from the real provider; only randomness is fixed.
        CipherFactory fixed = new CipherFactory() {
            int next;
            public BlockCipher desCipher(CipherMode m, byte[] k, byte[] iv) { return CP.desCipher(m, k, iv); }
            public BlockCipher des3Cipher(CipherMode m, byte[] k, byte[] iv) { return CP.des3Cipher(m, k, iv); }
            public BlockCipher aesCipher(CipherMode m, byte[] k, byte[] iv) { return CP.aesCipher(m, k, iv); }
            public Digester shortKeyCipher() { return CP.shortKeyCipher(); }
            public Digester longKeyCipher() { return CP.longKeyCipher(); }
            public byte[] randomBytes(int count) { return randoms[next++]; }
        };
        return new BacProtocol(fixed).authenticate(chip, key);
    }

    /**
     * Builds a key pair on the given parameters from a hex private scalar; the public point is the
     * generator multiplied by it, normalized.
     */
    private static KeyPair keyPair(ECParameterSpec spec, String privateKey) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
        BigInteger d = new BigInteger(privateKey, 16);
        return new KeyPair(factory.generatePublic(new ECPublicKeySpec(spec.getG().multiply(d).normalize(), spec)),
                factory.generatePrivate(new ECPrivateKeySpec(d, spec)));
    }

    private static String hex16(byte[] key) {
        return Hex.toHexString(Arrays.copyOf(key, 16));
    }
}
