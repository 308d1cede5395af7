/*
 * Probabilistic set membership over a BitSet: add sets one bit per hash seed, and contains is true
 * only if every seed's bit is set, so a false answer is certain while a true one may be wrong.
 * count grows by one per seed on each add. When maxFillRatio is given, bits and count are cleared
 * once count/size reaches it.
 */
package com.galravan.photon.push.util;

import java.io.Serializable;
import java.util.BitSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class BloomFilter implements Serializable {

    /**
     * @param size         位数组大小
     * @param hashSeeds    每个种子算一个下标
     * @param maxFillRatio 达到该占比时清空, null 则从不清空
     */
    public BloomFilter(int size, int[] hashSeeds, Double maxFillRatio) {
        this.size = size;
        this.hashSeeds = hashSeeds;
        this.maxFillRatio = maxFillRatio;
        this.bits = new BitSet(size);
        this.count = new AtomicInteger();
    }

    /**
     * 添加一个元素到布隆过滤中
     *
     * @param element 需要添加的元素
     */
    public final void add(String element) {
        // Checked before adding, then rechecked under the lock so only one thread clears. With
        // size 1000, three seeds and ratio 0.3, count reaches 300 after 100 adds; the 101st add
        // clears everything and then counts 3.
        if (maxFillRatio != null && fillRatio() >= maxFillRatio) {
            synchronized (this) {
                if (fillRatio() >= maxFillRatio) {
                    bits.clear();
                    count.set(0);
                }
            }
        }
        for (int hashSeed : hashSeeds) {
            final int hash = hash(element, hashSeed);
            count.incrementAndGet();
            bits.set(hash, true);
        }
    }

    /**
     * 判断元素在布隆过滤中是否存在
     *
     * @param element 需要判断的元素
     * @return true 该元素在布隆过滤器中, false 元素不在布隆过滤器中.
     */
    public final boolean contains(String element) {
        for (int hashSeed : hashSeeds) {
            final int hash = hash(element, hashSeed);
            if (!bits.get(hash)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hash算法
     * <p>
     * 每个字符的累计值乘以该字符的下标, 结果再乘以seed并对size取模
     *
     * @return 计算后的Hash值, 一定 >= 0.
     */
    private int hash(String value, int seed) {
        int result = 0;
        int sums = 0;
        char[] chars = value.toCharArray();
        if (chars.length > 0) {
            for (int i = 0; i < chars.length; i++) {
                // Position-weighted sum that wraps on int overflow: "ab" gives 97, then 1*97+98 =
                // 195; with seed 7 and size 1000 that is 1365 % 1000 = 365. An empty string hashes
                // to 0.
                sums = i * sums + chars[i];
            }
        }

        result = sums * seed;
        // The remainder is negative when the product is, and abs keeps the index within 0..size-1.
        return Math.abs(result % size);
    }

    /**
     * 计算当前已经新增的元素对当前布隆过滤空间的占比
     *
     * @return 占比分率
     */
    private double fillRatio() {
        return count.intValue() / (double) size;
    }

    private BitSet bits;

    private int size; // bits size

    private int[] hashSeeds; // hash seeds

    private AtomicInteger count;

    private Double maxFillRatio;
}
