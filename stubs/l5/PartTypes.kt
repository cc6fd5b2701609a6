// Stands in for Ktor's multipart part types under their shrunk names.
package l5

typealias m_2 = io.ktor.http.content.PartData

typealias l_2 = io.ktor.http.content.PartData.FormItem

typealias k_2 = io.ktor.http.content.PartData.FileItem
