// Stand-in for Firebase Storage, which no registry here serves: each upload is kept as a file at
// its path under one temporary folder for the process, and its download URL is that file's Uri.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files

class FirebaseStorage internal constructor() {
    val reference: StorageReference by lazy {
        StorageReference(Files.createTempDirectory("firebase-storage").toFile())
    }

    internal companion object {
        val instance = FirebaseStorage()
    }
}

class StorageReference internal constructor(private val file: File) {
    fun child(path: String) = StorageReference(File(file, path))

    fun putStream(stream: InputStream): Task<Void> = try {
        file.parentFile!!.mkdirs()
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        Tasks.forResult(null)
    } catch (e: IOException) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Nothing is uploaded at ${file.path}"))
}
