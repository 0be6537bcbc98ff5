/*
 * Maps objects by identity (== and identityHashCode) to ints, using open addressing with linear
 * probing. Hashing and probing use only the first threshold slots, where threshold is the largest
 * PRIMES entry not above the array length. The arrays grow fourfold once size times four reaches
 * their length. A missing key reads as 0xdeadbeef. remove reinserts the run of keys after the
 * removed slot so that every probe chain stays unbroken.
 */
package util.map;

/** 
 * A map from object identity to int values.
 */
public class IntMap
{

    /**
     * Candidate probe ranges; nextPrime picks the largest entry that does not exceed the array
     * length.
     */
    public final static int PRIMES[] =
            {1, 2, 3, 7, 13, 31, 61, 127, 251, 509, 1021, 2039, 4093, 8191, 16381, 32749, 65521,
                    131071, 262139, 524287, 1048573, 2097143, 4194301, 8388593, 16777213,
                    33554393, 67108859, 134217689, 268435399};

    public Object[] keys;
    public int[] values;

    public int size;
    public int threshold;


    /**
     * Example: capacity 16 gives a threshold of 13, so slots 13 to 15 stay unused.
     */
    public IntMap(int capacity)
    {
        keys = new Object[capacity];
        values = new int[capacity];

        threshold = nextPrime(keys.length);
        size = 0;
    }


    /**
     * get the value associated with key
     *
     * @param key
     * @return <p>
     * the value, or 0xdeadbeef if the key is absent
     */
    public final int get(Object key)
    {
        // Probing wraps at threshold rather than keys.length, so slots from threshold upward are
        // never used.
        int index = System.identityHashCode(key) % threshold;
        Object[] keys = this.keys;

        while (true)
        {
            Object k = keys[index];
            // An empty slot ends the probe chain, so the key is not in the map.
            if (k == null)
                return 0xdeadbeef;
            if (k == key)
                return values[index];
            if (++index == threshold)
                index = 0;
        }
    }

    /**
     * remove the key and the value associated with it
     *
     * @param key
     */
    public final void remove(Object key)
    {
        int index = System.identityHashCode(key) % threshold;
        Object[] keys = this.keys;

        while (keys[index] != key)
        {
            if (keys[index] == null)
                return;
            if (++index == threshold)
                index = 0;
        }
        // After this gap is cleared, each following key up to the next empty slot is taken out and
        // put back, so no key is stranded behind the gap.
        keys[index] = null;
        size--;

        while (true)
        {
            if (++index == threshold)
                index = 0;
            Object k = keys[index];
            if (k == null)
                return;
            keys[index] = null;
            // This decrement offsets the increment that put makes on reinsertion.
            size--;
            put(k, values[index], true);
        }
    }


    /**
     * put the following value associated from key. If a previous key exist
     * with this key, then update the value if update is true and return the
     * previous value.
     *
     * @param key
     * @param value
     * @param update
     * @return <p>
     * the value
     */
    public final int put(Object key, int value, boolean update)
    {
        int index = System.identityHashCode(key) % threshold;
        Object[] keys = this.keys;

        while (true)
        {
            Object k = keys[index];
            if (k == null)
            {
                keys[index] = key;
                values[index] = value;
                // Example: with 16 slots, the 4th key makes 16 <= 16 and grows the table to 64
                // slots with a threshold of 61.
                if (keys.length <= (++size) * 4)
                    resize(keys.length * 4);
                return value;
            }
            if (key == k)
            {
                // With update false, an existing key keeps its value and that value is returned.
                if (update == true)
                {
                    int[] values = this.values;
                    int oldValue = values[index];
                    values[index] = value;
                    return oldValue;
                }
                return values[index];
            }
            if (++index == threshold)
                index = 0;
        }
    }


    /**
     * Scans from the largest entry downward; for example, 16 gives 13 and 100 gives 61. Only a
     * capacity below 1 reaches the fallback of 2.
     */
    public static int nextPrime(int capacity)
    {
        for (int i = PRIMES.length - 1; i >= 0; i--)
        {
            if (PRIMES[i] <= capacity)
                return PRIMES[i];
        }
        return 2;
    }

    /**
     * Rehashes every old entry into fresh arrays; size is rebuilt by the put calls.
     */
    public final void resize(int capacity)
    {
        Object[] keys = this.keys;
        int[] values = this.values;

        this.keys = new Object[capacity];
        this.values = new int[capacity];
        this.size = 0;

        this.threshold = nextPrime(this.keys.length);

        for (int i = keys.length - 1; i >= 0; i--)
        {
            Object key = keys[i];
            if (key == null)
                continue;
            put(key, values[i], true);
        }

    }

    public final int size()
    {
        return size;
    }

    /**
     * Empties every slot but keeps the array length and threshold.
     */
    public void clear()
    {
        Object[] keys = this.keys;
        int[] values = this.values;

        for (int i = keys.length - 1; i >= 0; i--)
        {
            keys[i] = null;
            values[i] = 0;
        }
        size = 0;
    }


    /**
     * Lists entries in slot order, which follows identity hashes rather than insertion order.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        boolean first = true;
        sb.append("IntMap[");
        for (int i = 0; i < keys.length; i++)
        {
            if (keys[i] == null)
                continue;

            if (first == false)
                sb.append(", ");
            sb.append(keys[i]).append(":").append(values[i]);
            first = false;
        }
        sb.append("]");
        return sb.toString();
    }
}
