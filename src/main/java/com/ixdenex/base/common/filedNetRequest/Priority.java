/*
 * Declared in rising order, because Job.compareTo ranks a higher ordinal earlier.
 */
package com.ixdenex.base.common.filedNetRequest;

/**
 * 任务优先级，IMMEDIATE 最先执行
 */
public enum Priority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
