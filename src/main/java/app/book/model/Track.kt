/*
 * Holds a Track as an id plus its text content, with value equality: two tracks are equal only
 * when both id and content match.
 */
package app.book.model

class Track(
    public final val id: Long,
    public final val content: String
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Track) return false
        if (id != other.id) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Combines both fields as 31 times the id hash plus the content hash, so equal tracks hash
     * alike.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "Track(id=${id}, content=${content})"
    }
}
