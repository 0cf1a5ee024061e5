/*
 * Immutable record of a closed batch: when it was last used, in milliseconds, how many events it
 * held, and whether it was forced new. Equality compares all three fields, and hashing mixes the
 * same three, so equal objects always hash alike.
 */
package app.batch;

public final class BatchClosedMetadata {
    public final long lastTimeWasUsedInMs;

    public final boolean forcedNew;

    public final long eventsCount;

    /**
     * The arguments come as time, count, flag, which is not the order the fields are declared in.
     */
    public BatchClosedMetadata(long lastTimeWasUsedInMs, long eventsCount, boolean forcedNew) {
        this.lastTimeWasUsedInMs = lastTimeWasUsedInMs;
        this.forcedNew = forcedNew;
        this.eventsCount = eventsCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchClosedMetadata)) {
            return false;
        }
        BatchClosedMetadata batchClosedMetadata = (BatchClosedMetadata) obj;
        if (this.lastTimeWasUsedInMs != batchClosedMetadata.lastTimeWasUsedInMs) {
            return false;
        }
        if (this.forcedNew != batchClosedMetadata.forcedNew) {
            return false;
        }
        return this.eventsCount == batchClosedMetadata.eventsCount;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.lastTimeWasUsedInMs) * 31;
        int forced = this.forcedNew ? 1 : 0;
        // Computes ((hash(time) * 31) + flag) * 31 + hash(count); for example, time 0, forced true
        // and count 2 give (0 + 1) * 31 + 2 = 33.
        return Long.hashCode(this.eventsCount) + ((hashCode + forced) * 31);
    }

    @Override
    public final String toString() {
        return "BatchClosedMetadata(lastTimeWasUsedInMs=" + this.lastTimeWasUsedInMs + ", forcedNew=" + this.forcedNew + ", eventsCount=" + this.eventsCount + ")";
    }
}
