/*
 * Holds two standalone static routines: main builds a one-entry LongSparseArray and passes it to
 * DataUtil.INSTANCE.isEmpty, and sort bubble-sorts a fixed ten-element array in place while
 * counting swaps.
 */
package com.ixdenex.kotlin.utils;

import android.util.LongSparseArray;

public class TestUtil {

    public static void main(String[] args) {
        LongSparseArray array = new LongSparseArray();
        array.put(1, "1");

        DataUtil.INSTANCE.isEmpty(array);

    }

    /**
     * 外层for循环是排序一共需要执行的次数，n个数排序N-1趟
     * 因为最后一个数经过前N-1趟排序后，已经在正确的位置上
     * <p>
     * 内层for循环每趟将最大的数移动到最后，每重复一次，比较次数减少1
     * <p>
     * 如果前一个数大于后一个数，则交换两者
     * 某一趟没有发生交换时，说明已经有序，提前结束
     */

    public static void sort() {
        int[] arr = {8, 5, 2, 6, 9, 3, 1, 4, 0, 7};
        int temp;
        boolean isSorted = true;
        int count = 0;

        // N is the last index (9 for ten elements), so arr[j + 1] stays in bounds, and after pass
        // i the top i slots already hold the largest values, so each inner loop stops one step
        // earlier.
        int N = arr.length - 1;
        for (int i = 0; i < N; i++) {
            isSorted = true;
            for (int j = 0; j < N - i; j++) {
                if (arr[j] > arr[j + 1]) {
                    temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                    isSorted = false;
                    // count tallies individual swaps, not passes.
                    count++;
                }
            }
            if (isSorted) {
                break;
            }
        }
        System.out.print(arr);
        System.out.print(count);
    }


}
