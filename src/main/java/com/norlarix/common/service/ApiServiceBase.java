/*
 * Base for service wrappers. Each instance creates its Retrofit interface once, in the
 * constructor, from the subclass's type argument.
 */
package com.norlarix.common.service;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口服务基类：T 为 Retrofit 接口，由子类声明的泛型参数决定
 */
public abstract class ApiServiceBase<T> {

    private final T apiService;

    @SuppressWarnings("unchecked")
    protected ApiServiceBase(ApiServiceImpl apiServiceImpl) {
        // Works only when the concrete class directly extends ApiServiceBase with a concrete
        // interface, such as ApiServiceBase<SomeApi>. Otherwise the cast to ParameterizedType or
        // to Class fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.apiService = apiServiceImpl.create((Class<T>) type);
    }

    protected T getApiService() {
        return apiService;
    }
}
