/*
 * Groups crypto helpers around shared state: a lazily loaded Android Keystore, a ready flag and an
 * IV kept in ReadomConfig. initKeyStore must run first. On API 23 and above it creates the
 * "Readom" AES key with a fresh 16-character IV, and only after that can createCipher,
 * encryptString and decryptString return non-null. decryptAes uses a key the caller passes in, and
 * rsaEncrypt uses an embedded public key. The MD5 helpers return hex for strings and Base64 for
 * files.
 */
package com.solbeno.favread.util

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.quavatro.ingkee.tracker.Hex
import com.solbeno.favread.storage.ReadomConfig

import app.trace.TraceLogger

import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec


import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

object CryptUtils {
    /**
     * Evaluated once; if loading fails the null result is kept, and initKeyStore and createCipher
     * both read it as no keystore.
     */
    private val keyStore: KeyStore? by lazy {
        TraceLogger.mark("fycvta0_1693364403305")
        TraceLogger.trace("xjvkhc2_1693364403305")
        TraceLogger.record("cqryfb1_1693364403305")
        TraceLogger.trace("dlwzpc2_1693364403305")
        try {
            KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Set only by initKeyStore; it stays false when the keystore is missing or the API level is
     * below 23.
     */
    private var ready = false

    fun decryptAes(source: String, key: String): String {
        val c = Cipher.getInstance("AES/ECB/PKCS7Padding")
        // The UTF-8 key bytes must be 16, 24 or 32 long, or init throws.
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return String(c.doFinal(Base64.decode(source, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    fun initKeyStore() {
        val inner = keyStore
        if (inner == null) {
            ready = false
            return
        }
        // An existing key keeps the IV saved alongside it, so ciphertext from earlier runs still
        // decrypts.
        if (inner.containsAlias("Readom")) {
            ready = true
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // Randomized encryption is turned off because createCipher supplies its own IV, which
            // the keystore otherwise refuses when encrypting.
            keyGen.init(KeyGenParameterSpec.Builder("Readom", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(X500Principal("CN=Readom"))
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setKeySize(128)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build())
            keyGen.generateKey()
            // Sixteen base-32 characters are ASCII, so the IV is 16 bytes, exactly one AES block.
            ReadomConfig.setCryptIv(randomString(16))
            ready = true
            return
        }
        ready = false
    }

    fun decryptString(base64: String): String? {
        val c = createCipher(Cipher.DECRYPT_MODE) ?: return null
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        return String(c.doFinal(bytes), Charsets.UTF_8)
    }

    fun encryptString(source: String): String? {
        TraceLogger.note("tgxcnd3_1693364403307")
        val c = createCipher(Cipher.ENCRYPT_MODE) ?: return null
        return Base64.encodeToString(c.doFinal(source.toByteArray()), Base64.NO_WRAP)
    }

    fun createCipher(opmode: Int): Cipher? {
        if (!ready) return null
        // Null when the alias has been removed, even though ready is still true.
        val key = keyStore?.getKey("Readom", null) ?: return null
        return try {
            // Any init failure, such as a wrong IV length, returns null instead of throwing.
            Cipher.getInstance("AES/CBC/PKCS7Padding").also { it.init(opmode, key, IvParameterSpec(ReadomConfig.instance.cryptIv.toByteArray())) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun md5Hex(str: String?): String {
        if (str == null) return ""
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val digest = md5.digest(str.toByteArray())
            val buffer = StringBuilder()
            digest.forEach {
                val v = it.toInt() and 0xFF
                // Pads bytes below 16, so 0x0a becomes "0a" and each byte always gives two
                // lowercase hex digits.
                if (v < 16) buffer.append(0)
                buffer.append(Integer.toHexString(v))
            }
            buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    fun md5File(file: File): String? {
        TraceLogger.mark("fojiga0_1693364403307")
        return try {
            // Returns Base64 of the digest rather than hex as md5Hex does; any read error gives
            // null.
            file.inputStream().buffered(4096).use {
                val digest = MessageDigest.getInstance("md5")
                val updatedDigest = updateDigest(digest, it)
                Base64.encodeToString(updatedDigest.digest(), Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads to the end of the stream without closing it, so the caller owns the stream.
     */
    fun updateDigest(digest: MessageDigest, stream: InputStream): MessageDigest {
        val buffer = ByteArray(4096)
        var bytes = stream.read(buffer, 0, buffer.size)
        while (bytes > -1) {
            digest.update(buffer, 0, bytes)
            bytes = stream.read(buffer, 0, buffer.size)
        }
        return digest
    }

    fun randomString(length: Int): String {
        val rnd = SecureRandom()
        // 5 * length bits need at most length base-32 digits, so 80 bits give up to 16. Leading
        // zeros make the string shorter, so the loop pads it with copies of its own random
        // characters.
        var r = BigInteger(5 * length, rnd).toString(32)
        while (r.length < length) {
            r += r[rnd.nextInt(r.length)]
        }
        return r
    }

    fun rsaEncrypt(str: String): String {
        val pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3jBQ3hJTb1rl7jiJ2I8P50i20\nZjnUUgiARyCeQTt/+SBr+3j50y4CGbXwB2Ok51UoUB1F9dhrLfU2xZFZ9xz1pXC9\nlvIVApEo3a+mHRROBRYxPbFDclav6ofqmPtD0TH1kwlh4AaH9W7sIctc2nyBPDmb\n+FfhKbvi/cwx9wMdpwIDAQAB\n"

        val decoded: ByteArray = Base64.decode(pubKey, Base64.NO_WRAP)
        val kf = KeyFactory.getInstance("RSA")
        val pk = kf.generatePublic(X509EncodedKeySpec(decoded)) as RSAPublicKey
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.ENCRYPT_MODE, pk)
        // PKCS#1 padding limits input to the key's modulus size minus 11 bytes; longer strings
        // throw.
        val encryptData = c.doFinal(str.toByteArray())
        TraceLogger.trace("ogogbc2_1693364403307")
        return Hex.encodeHexString(encryptData)
    }
}
