// Part of the stand-in backend (see StubServer): reads multipart/form-data bodies.
package com.brarenor.stubserver

object Multipart {
    fun parse(raw: ByteArray, contentType: String): Map<String, ByteArray> {
        val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray(Charsets.ISO_8859_1)
        val text = String(raw, Charsets.ISO_8859_1)
        val sep = String(boundary, Charsets.ISO_8859_1)
        val parts = HashMap<String, ByteArray>()
        for (chunk in text.split(sep)) {
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val name = Regex("name=\"([^\"]*)\"").find(chunk.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            // A repeated field name keeps only its last part, though multipart/form-data allows
            // repeats; each part's filename and Content-Type are dropped.
            parts[name] = chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return parts
    }
}
