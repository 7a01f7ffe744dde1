/*
 * Stand-in for SCUBA's Android card service (scuba-sc-android, not served here) together with the
 * passport chip it talks to, since no NFC chip can be read on this host. CardService.getInstance(IsoDep)
 * builds it by reflection. A passport is laid on the reader with placePassport (keyed by the tag's
 * id); the service then answers as an ICAO 9303 chip with Basic Access Control: SELECT of the eMRTD
 * applet, GET CHALLENGE and MUTUAL AUTHENTICATE with keys derived from the passport's MRZ, and after
 * that only 3DES secure messaging, with SELECT FILE and READ BINARY over EF.COM, DG1 and the other
 * data groups given.
 */
package net.sf.scuba.smartcards;

import android.nfc.tech.IsoDep;

import org.jmrtd.BACKey;
import org.jmrtd.Util;
import org.jmrtd.lds.AbstractTaggedLDSFile;
import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.MRZInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class IsoDepCardService extends CardService {
    private static final Map<String, Map<Short, byte[]>> FILES = new HashMap<>();
    private static final Map<String, byte[]> KEY_SEEDS = new HashMap<>();
    private static final IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[8]);

    private final String tagId;
    private boolean open;
    private byte[] rndIcc;
    private SecretKey ksEnc;
    private SecretKey ksMac;
    private long ssc;
    private byte[] selected;

    public IsoDepCardService(IsoDep isoDep) {
        // Only the tag id is kept, as the key for the passport laid down with placePassport. The
        // IsoDep itself is never used again, whereas the library's service sends every command
        // through it.
        this.tagId = new BigInteger(1, isoDep.getTag().getId()).toString(16);
    }

    /** Lays a passport with this MRZ (kept in DG1) and these other data groups on the reader. */
    public static void placePassport(byte[] tagId, MRZInfo mrzInfo, AbstractTaggedLDSFile... dataGroups) {
        Map<Short, byte[]> files = new HashMap<>();
        int[] tags = new int[dataGroups.length + 1];
        DG1File dg1 = new DG1File(mrzInfo);
        files.put(LDSFileUtil.lookupFIDByTag(dg1.getTag()), dg1.getEncoded());
        tags[0] = dg1.getTag();
        for (int i = 0; i < dataGroups.length; i++) {
            files.put(LDSFileUtil.lookupFIDByTag(dataGroups[i].getTag()), dataGroups[i].getEncoded());
            tags[i + 1] = dataGroups[i].getTag();
        }
        COMFile com = new COMFile("1.7", "4.0.0", tags);
        files.put(LDSFileUtil.lookupFIDByTag(com.getTag()), com.getEncoded());
        String id = new BigInteger(1, tagId).toString(16);
        FILES.put(id, files);
        KEY_SEEDS.put(id, new BACKey(mrzInfo.getDocumentNumber(), mrzInfo.getDateOfBirth(), mrzInfo.getDateOfExpiry()).getKey());
    }

    /** Takes every passport off the reader. */
    public static void removeAll() {
        FILES.clear();
        KEY_SEEDS.clear();
    }

    @Override
    public void open() throws CardServiceException {
        // Opening needs only a passport placed for this tag id; the library's service connects to
        // the tag here instead.
        if (!FILES.containsKey(tagId)) {
            throw new CardServiceException("Tag was lost");
        }
        open = true;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public byte[] getATR() {
        // This stub gives an empty ATR, while the library's service builds one from the tag's own
        // data.
        return new byte[0];
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public boolean isConnectionLost(Exception e) {
        // The exception is ignored. The connection counts as lost only once the passport has been
        // taken off with removeAll, whereas the library's service judges by the exception it is
        // given.
        return !FILES.containsKey(tagId);
    }

    @Override
    public ResponseAPDU transmit(CommandAPDU command) throws CardServiceException {
        if (!open || !FILES.containsKey(tagId)) {
            throw new CardServiceException("Tag was lost");
        }
        try {
            if ((command.getCLA() & 0x0C) == 0x0C) {
                return secure(command);
            }
            switch (command.getINS()) {
                case 0xA4: // SELECT of the eMRTD applet
                    // Any application id is accepted when P1 is 04; a real passport chip answers
                    // 9000 only for the eMRTD applet's id.
                    return command.getP1() == 0x04 ? sw(0x9000) : sw(0x6982);
                case 0x84: // GET CHALLENGE
                    rndIcc = new byte[8];
                    new SecureRandom().nextBytes(rndIcc);
                    return new ResponseAPDU(concat(rndIcc, new byte[]{(byte) 0x90, 0x00}));
                case 0x82: // MUTUAL AUTHENTICATE
                    return mutualAuthenticate(command.getData());
                default:
                    return sw(0x6982); // files need secure messaging
            }
        } catch (GeneralSecurityException e) {
            throw new CardServiceException(e.getMessage());
        }
    }

    private ResponseAPDU mutualAuthenticate(byte[] data) throws GeneralSecurityException {
        byte[] keySeed = KEY_SEEDS.get(tagId);
        SecretKey kEnc = Util.deriveKey(keySeed, Util.ENC_MODE);
        SecretKey kMac = Util.deriveKey(keySeed, Util.MAC_MODE);
        byte[] eIfd = Arrays.copyOfRange(data, 0, 32);
        if (rndIcc == null || data.length != 40
                || !Arrays.equals(mac(kMac, Util.pad(eIfd, 8)), Arrays.copyOfRange(data, 32, 40))) {
            return sw(0x6300);
        }
        byte[] s = crypt(Cipher.DECRYPT_MODE, kEnc, eIfd);
        byte[] rndIfd = Arrays.copyOfRange(s, 0, 8);
        if (!Arrays.equals(rndIcc, Arrays.copyOfRange(s, 8, 16))) {
            return sw(0x6300);
        }
        byte[] kIcc = new byte[16];
        new SecureRandom().nextBytes(kIcc);
        byte[] eIcc = crypt(Cipher.ENCRYPT_MODE, kEnc, concat(rndIcc, rndIfd, kIcc));
        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) {
            seed[i] = (byte) (s[16 + i] ^ kIcc[i]);
        }
        ksEnc = Util.deriveKey(seed, Util.ENC_MODE);
        ksMac = Util.deriveKey(seed, Util.MAC_MODE);
        ssc = new BigInteger(1, concat(Arrays.copyOfRange(rndIcc, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))).longValue();
        return new ResponseAPDU(concat(eIcc, mac(kMac, Util.pad(eIcc, 8)), new byte[]{(byte) 0x90, 0x00}));
    }

    /** Unwraps a secure-messaging command, runs it, and wraps the answer. */
    private ResponseAPDU secure(CommandAPDU command) throws GeneralSecurityException {
        if (ksEnc == null) {
            return sw(0x6988);
        }
        byte[] data = command.getData();
        byte[] do87 = new byte[0];
        byte[] do97 = new byte[0];
        byte[] cc = null;
        int i = 0;
        while (i < data.length) {
            int tag = data[i] & 0xFF;
            int len = data[i + 1] & 0xFF;
            int start = i + 2;
            if (len == 0x81) {
                len = data[i + 2] & 0xFF;
                start = i + 3;
            } else if (len == 0x82) {
                len = ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
                start = i + 4;
            }
            byte[] object = Arrays.copyOfRange(data, i, start + len);
            if (tag == 0x87) {
                do87 = object;
            } else if (tag == 0x97) {
                do97 = object;
            } else if (tag == 0x8E) {
                cc = Arrays.copyOfRange(data, start, start + len);
            }
            i = start + len;
        }
        ssc++;
        byte[] header = {(byte) command.getCLA(), (byte) command.getINS(), (byte) command.getP1(), (byte) command.getP2()};
        byte[] n = Util.pad(concat(counter(), Util.pad(header, 8), do87, do97), 8);
        if (cc == null || !Arrays.equals(mac(ksMac, n), cc)) {
            ksEnc = null; // a wrong MAC ends the secure session
            return sw(0x6988);
        }
        byte[] plain = new byte[0];
        if (do87.length > 0) {
            int offset = (do87[1] & 0xFF) == 0x81 ? 3 : (do87[1] & 0xFF) == 0x82 ? 4 : 2;
            plain = Util.unpad(crypt(Cipher.DECRYPT_MODE, ksEnc, Arrays.copyOfRange(do87, offset + 1, do87.length)));
        }
        int le = do97.length == 3 ? (do97[2] & 0xFF) == 0 ? 256 : do97[2] & 0xFF
                : do97.length == 4 ? ((do97[2] & 0xFF) << 8) | (do97[3] & 0xFF) : 0;
        int sw = 0x9000;
        byte[] answer = new byte[0];
        if (command.getINS() == 0xA4 && plain.length == 2) {
            selected = FILES.get(tagId).get((short) (((plain[0] & 0xFF) << 8) | (plain[1] & 0xFF)));
            sw = selected == null ? 0x6A82 : 0x9000;
        } else if (command.getINS() == 0xB0) {
            int offset = (command.getP1() << 8) | command.getP2();
            if ((command.getP1() & 0x80) != 0) {
                selected = FILES.get(tagId).get(LDSFileUtil.lookupFIDBySFI((byte) (command.getP1() & 0x1F)));
                offset = command.getP2();
            }
            if (selected == null) {
                sw = 0x6986;
            } else if (offset >= selected.length) {
                sw = 0x6B00;
            } else {
                answer = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le));
            }
        } else {
            sw = 0x6D00;
        }
        ssc++;
        byte[] respDo87 = new byte[0];
        if (answer.length > 0) {
            byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, ksEnc, Util.pad(answer, 8));
            respDo87 = concat(new byte[]{(byte) 0x87}, length(encrypted.length + 1), new byte[]{0x01}, encrypted);
        }
        byte[] do99 = {(byte) 0x99, 0x02, (byte) (sw >> 8), (byte) sw};
        byte[] mac = mac(ksMac, Util.pad(concat(counter(), respDo87, do99), 8));
        return new ResponseAPDU(concat(respDo87, do99, new byte[]{(byte) 0x8E, 0x08}, mac, new byte[]{(byte) 0x90, 0x00}));
    }

    private byte[] counter() {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (ssc >>> (56 - 8 * i));
        }
        return bytes;
    }

    private static byte[] length(int length) {
        if (length < 0x80) {
            return new byte[]{(byte) length};
        }
        return length < 0x100 ? new byte[]{(byte) 0x81, (byte) length}
                : new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
    }

    private static byte[] crypt(int mode, SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Util.getCipher("DESede/CBC/NoPadding");
        cipher.init(mode, key, ZERO_IV);
        return cipher.doFinal(data);
    }

    private static byte[] mac(SecretKey key, byte[] data) throws GeneralSecurityException {
        Mac mac = Util.getMac("ISO9797Alg3Mac");
        mac.init(key);
        return Arrays.copyOf(mac.doFinal(data), 8);
    }

    private static ResponseAPDU sw(int sw) {
        return new ResponseAPDU(new byte[]{(byte) (sw >> 8), (byte) sw});
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
