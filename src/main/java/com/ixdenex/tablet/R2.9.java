package com.ixdenex.tablet;
import androidx.annotation.DimenRes;

/**
 * This class holds only nested holders of int constants and has no state or behaviour of its own.
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the value into every class that reads it at compile time, and reading it never loads
 * or initializes this class. If a value here changes, every user must be recompiled, or it keeps
 * running with the old number.
 */
public final class R2 {

    public static final class dimen {
        /**
         * The entries rise by exactly one from line to line, starting at 0x106a, which is 4202
         * (0x1000 is 4096, plus 0x6a which is 106). Each trailing comment gives the decimal form
         * of the hex literal on its line. If the hex changes, the decimal comment must change with
         * it, or the two will disagree. No two entries in this holder share a value, so any one
         * can be used as a distinct key.
         */
        @DimenRes public static final int y2297 = 0x106a; // 4202
        @DimenRes public static final int y2298 = 0x106b; // 4203
        @DimenRes public static final int y2299 = 0x106c; // 4204
        /**
         * The names are sorted as strings, not as numbers, and the values follow that order. That
         * is why y23 sits between y2299 and y230 and takes 0x106d (4205), one above y2299 at 4204
         * and one below y230 at 4206. Inserting a name anywhere but the end shifts the value of
         * every entry after it by one. Any user compiled against the old numbers would then point
         * at a different entry.
         */
        @DimenRes public static final int y23 = 0x106d; // 4205
        @DimenRes public static final int y230 = 0x106e; // 4206
        @DimenRes public static final int y2300 = 0x106f; // 4207
        @DimenRes public static final int y2301 = 0x1070; // 4208
        @DimenRes public static final int y2302 = 0x1071; // 4209
        @DimenRes public static final int y2303 = 0x1072; // 4210
        @DimenRes public static final int y2304 = 0x1073; // 4211
        @DimenRes public static final int y2305 = 0x1074; // 4212
        @DimenRes public static final int y2306 = 0x1075; // 4213
        @DimenRes public static final int y2307 = 0x1076; // 4214
        @DimenRes public static final int y2308 = 0x1077; // 4215
        @DimenRes public static final int y2309 = 0x1078; // 4216
        @DimenRes public static final int y231 = 0x1079; // 4217
        @DimenRes public static final int y2310 = 0x107a; // 4218
        @DimenRes public static final int y2311 = 0x107b; // 4219
        @DimenRes public static final int y2312 = 0x107c; // 4220
        @DimenRes public static final int y2313 = 0x107d; // 4221
        @DimenRes public static final int y2314 = 0x107e; // 4222
        @DimenRes public static final int y2315 = 0x107f; // 4223
        @DimenRes public static final int y2316 = 0x1080; // 4224
        @DimenRes public static final int y2317 = 0x1081; // 4225
        @DimenRes public static final int y2318 = 0x1082; // 4226
        @DimenRes public static final int y2319 = 0x1083; // 4227
        /**
         * String order again: y232 comes after y2319 and before y2320 because "232" sorts below
         * "2320". It takes 0x1084 (4228), between 4227 and 4229.
         */
        @DimenRes public static final int y232 = 0x1084; // 4228
        @DimenRes public static final int y2320 = 0x1085; // 4229
        @DimenRes public static final int y2321 = 0x1086; // 4230
        @DimenRes public static final int y2322 = 0x1087; // 4231
        @DimenRes public static final int y2323 = 0x1088; // 4232
        @DimenRes public static final int y2324 = 0x1089; // 4233
        @DimenRes public static final int y2325 = 0x108a; // 4234
        @DimenRes public static final int y2326 = 0x108b; // 4235
        @DimenRes public static final int y2327 = 0x108c; // 4236
        @DimenRes public static final int y2328 = 0x108d; // 4237
        @DimenRes public static final int y2329 = 0x108e; // 4238
        @DimenRes public static final int y233 = 0x108f; // 4239
        @DimenRes public static final int y2330 = 0x1090; // 4240
        @DimenRes public static final int y2331 = 0x1091; // 4241
        @DimenRes public static final int y2332 = 0x1092; // 4242
        @DimenRes public static final int y2333 = 0x1093; // 4243
        @DimenRes public static final int y2334 = 0x1094; // 4244
        @DimenRes public static final int y2335 = 0x1095; // 4245
        @DimenRes public static final int y2336 = 0x1096; // 4246
        @DimenRes public static final int y2337 = 0x1097; // 4247
        @DimenRes public static final int y2338 = 0x1098; // 4248
        @DimenRes public static final int y2339 = 0x1099; // 4249
        @DimenRes public static final int y234 = 0x109a; // 4250
        @DimenRes public static final int y2340 = 0x109b; // 4251
        @DimenRes public static final int y2341 = 0x109c; // 4252
        @DimenRes public static final int y2342 = 0x109d; // 4253
        @DimenRes public static final int y2343 = 0x109e; // 4254
        @DimenRes public static final int y2344 = 0x109f; // 4255
        @DimenRes public static final int y2345 = 0x10a0; // 4256
        @DimenRes public static final int y2346 = 0x10a1; // 4257
        @DimenRes public static final int y2347 = 0x10a2; // 4258
        @DimenRes public static final int y2348 = 0x10a3; // 4259
        @DimenRes public static final int y2349 = 0x10a4; // 4260
        @DimenRes public static final int y235 = 0x10a5; // 4261
        @DimenRes public static final int y2350 = 0x10a6; // 4262
        @DimenRes public static final int y2351 = 0x10a7; // 4263
        @DimenRes public static final int y2352 = 0x10a8; // 4264
        @DimenRes public static final int y2353 = 0x10a9; // 4265
        @DimenRes public static final int y2354 = 0x10aa; // 4266
        @DimenRes public static final int y2355 = 0x10ab; // 4267
        @DimenRes public static final int y2356 = 0x10ac; // 4268
        @DimenRes public static final int y2357 = 0x10ad; // 4269
        @DimenRes public static final int y2358 = 0x10ae; // 4270
        @DimenRes public static final int y2359 = 0x10af; // 4271
        @DimenRes public static final int y236 = 0x10b0; // 4272
        @DimenRes public static final int y2360 = 0x10b1; // 4273
        @DimenRes public static final int y2361 = 0x10b2; // 4274
        @DimenRes public static final int y2362 = 0x10b3; // 4275
        @DimenRes public static final int y2363 = 0x10b4; // 4276
        @DimenRes public static final int y2364 = 0x10b5; // 4277
        @DimenRes public static final int y2365 = 0x10b6; // 4278
        @DimenRes public static final int y2366 = 0x10b7; // 4279
        @DimenRes public static final int y2367 = 0x10b8; // 4280
        @DimenRes public static final int y2368 = 0x10b9; // 4281
        @DimenRes public static final int y2369 = 0x10ba; // 4282
        @DimenRes public static final int y237 = 0x10bb; // 4283
        @DimenRes public static final int y2370 = 0x10bc; // 4284
        @DimenRes public static final int y2371 = 0x10bd; // 4285
        @DimenRes public static final int y2372 = 0x10be; // 4286
        @DimenRes public static final int y2373 = 0x10bf; // 4287
        @DimenRes public static final int y2374 = 0x10c0; // 4288
        @DimenRes public static final int y2375 = 0x10c1; // 4289
        @DimenRes public static final int y2376 = 0x10c2; // 4290
        @DimenRes public static final int y2377 = 0x10c3; // 4291
        @DimenRes public static final int y2378 = 0x10c4; // 4292
        @DimenRes public static final int y2379 = 0x10c5; // 4293
        @DimenRes public static final int y238 = 0x10c6; // 4294
        @DimenRes public static final int y2380 = 0x10c7; // 4295
        @DimenRes public static final int y2381 = 0x10c8; // 4296
        @DimenRes public static final int y2382 = 0x10c9; // 4297
        @DimenRes public static final int y2383 = 0x10ca; // 4298
        @DimenRes public static final int y2384 = 0x10cb; // 4299
        @DimenRes public static final int y2385 = 0x10cc; // 4300
        @DimenRes public static final int y2386 = 0x10cd; // 4301
        @DimenRes public static final int y2387 = 0x10ce; // 4302
        @DimenRes public static final int y2388 = 0x10cf; // 4303
        @DimenRes public static final int y2389 = 0x10d0; // 4304
        @DimenRes public static final int y239 = 0x10d1; // 4305
        @DimenRes public static final int y2390 = 0x10d2; // 4306
        @DimenRes public static final int y2391 = 0x10d3; // 4307
        @DimenRes public static final int y2392 = 0x10d4; // 4308
        @DimenRes public static final int y2393 = 0x10d5; // 4309
        @DimenRes public static final int y2394 = 0x10d6; // 4310
        @DimenRes public static final int y2395 = 0x10d7; // 4311
        @DimenRes public static final int y2396 = 0x10d8; // 4312
        @DimenRes public static final int y2397 = 0x10d9; // 4313
        @DimenRes public static final int y2398 = 0x10da; // 4314
        @DimenRes public static final int y2399 = 0x10db; // 4315
        /**
         * y24 follows y2399 and comes before y240, at 0x10dc (4316). The four-digit y23xx run ends
         * here, and the y24xx run begins with y240, y2400, y2401.
         */
        @DimenRes public static final int y24 = 0x10dc; // 4316
        @DimenRes public static final int y240 = 0x10dd; // 4317
        @DimenRes public static final int y2400 = 0x10de; // 4318
        @DimenRes public static final int y2401 = 0x10df; // 4319
        @DimenRes public static final int y2402 = 0x10e0; // 4320
        @DimenRes public static final int y2403 = 0x10e1; // 4321
        @DimenRes public static final int y2404 = 0x10e2; // 4322
        @DimenRes public static final int y2405 = 0x10e3; // 4323
        @DimenRes public static final int y2406 = 0x10e4; // 4324
        @DimenRes public static final int y2407 = 0x10e5; // 4325
        @DimenRes public static final int y2408 = 0x10e6; // 4326
        @DimenRes public static final int y2409 = 0x10e7; // 4327
        @DimenRes public static final int y241 = 0x10e8; // 4328
        @DimenRes public static final int y2410 = 0x10e9; // 4329
        @DimenRes public static final int y2411 = 0x10ea; // 4330
        @DimenRes public static final int y2412 = 0x10eb; // 4331
        @DimenRes public static final int y2413 = 0x10ec; // 4332
        @DimenRes public static final int y2414 = 0x10ed; // 4333
        @DimenRes public static final int y2415 = 0x10ee; // 4334
        @DimenRes public static final int y2416 = 0x10ef; // 4335
        @DimenRes public static final int y2417 = 0x10f0; // 4336
        @DimenRes public static final int y2418 = 0x10f1; // 4337
        @DimenRes public static final int y2419 = 0x10f2; // 4338
        @DimenRes public static final int y242 = 0x10f3; // 4339
        @DimenRes public static final int y2420 = 0x10f4; // 4340
        @DimenRes public static final int y2421 = 0x10f5; // 4341
        @DimenRes public static final int y2422 = 0x10f6; // 4342
        @DimenRes public static final int y2423 = 0x10f7; // 4343
        @DimenRes public static final int y2424 = 0x10f8; // 4344
        @DimenRes public static final int y2425 = 0x10f9; // 4345
        @DimenRes public static final int y2426 = 0x10fa; // 4346
        @DimenRes public static final int y2427 = 0x10fb; // 4347
        @DimenRes public static final int y2428 = 0x10fc; // 4348
        @DimenRes public static final int y2429 = 0x10fd; // 4349
        @DimenRes public static final int y243 = 0x10fe; // 4350
        @DimenRes public static final int y2430 = 0x10ff; // 4351
        @DimenRes public static final int y2431 = 0x1100; // 4352
        @DimenRes public static final int y2432 = 0x1101; // 4353
        @DimenRes public static final int y2433 = 0x1102; // 4354
        @DimenRes public static final int y2434 = 0x1103; // 4355
        @DimenRes public static final int y2435 = 0x1104; // 4356
        @DimenRes public static final int y2436 = 0x1105; // 4357
        @DimenRes public static final int y2437 = 0x1106; // 4358
        @DimenRes public static final int y2438 = 0x1107; // 4359
        @DimenRes public static final int y2439 = 0x1108; // 4360
        @DimenRes public static final int y244 = 0x1109; // 4361
        @DimenRes public static final int y2440 = 0x110a; // 4362
        @DimenRes public static final int y2441 = 0x110b; // 4363
        @DimenRes public static final int y2442 = 0x110c; // 4364
        @DimenRes public static final int y2443 = 0x110d; // 4365
        @DimenRes public static final int y2444 = 0x110e; // 4366
        @DimenRes public static final int y2445 = 0x110f; // 4367
        @DimenRes public static final int y2446 = 0x1110; // 4368
        @DimenRes public static final int y2447 = 0x1111; // 4369
        @DimenRes public static final int y2448 = 0x1112; // 4370
        @DimenRes public static final int y2449 = 0x1113; // 4371
        @DimenRes public static final int y245 = 0x1114; // 4372
        @DimenRes public static final int y2450 = 0x1115; // 4373
        @DimenRes public static final int y2451 = 0x1116; // 4374
        @DimenRes public static final int y2452 = 0x1117; // 4375
        @DimenRes public static final int y2453 = 0x1118; // 4376
        @DimenRes public static final int y2454 = 0x1119; // 4377
        @DimenRes public static final int y2455 = 0x111a; // 4378
        @DimenRes public static final int y2456 = 0x111b; // 4379
        @DimenRes public static final int y2457 = 0x111c; // 4380
        @DimenRes public static final int y2458 = 0x111d; // 4381
        @DimenRes public static final int y2459 = 0x111e; // 4382
        @DimenRes public static final int y246 = 0x111f; // 4383
        @DimenRes public static final int y2460 = 0x1120; // 4384
        @DimenRes public static final int y2461 = 0x1121; // 4385
        @DimenRes public static final int y2462 = 0x1122; // 4386
        @DimenRes public static final int y2463 = 0x1123; // 4387
        @DimenRes public static final int y2464 = 0x1124; // 4388
        @DimenRes public static final int y2465 = 0x1125; // 4389
        @DimenRes public static final int y2466 = 0x1126; // 4390
        @DimenRes public static final int y2467 = 0x1127; // 4391
        @DimenRes public static final int y2468 = 0x1128; // 4392
        @DimenRes public static final int y2469 = 0x1129; // 4393
        @DimenRes public static final int y247 = 0x112a; // 4394
        @DimenRes public static final int y2470 = 0x112b; // 4395
        @DimenRes public static final int y2471 = 0x112c; // 4396
        @DimenRes public static final int y2472 = 0x112d; // 4397
        @DimenRes public static final int y2473 = 0x112e; // 4398
        @DimenRes public static final int y2474 = 0x112f; // 4399
        @DimenRes public static final int y2475 = 0x1130; // 4400
        @DimenRes public static final int y2476 = 0x1131; // 4401
        @DimenRes public static final int y2477 = 0x1132; // 4402
        @DimenRes public static final int y2478 = 0x1133; // 4403
        @DimenRes public static final int y2479 = 0x1134; // 4404
        @DimenRes public static final int y248 = 0x1135; // 4405
        @DimenRes public static final int y2480 = 0x1136; // 4406
        @DimenRes public static final int y2481 = 0x1137; // 4407
        @DimenRes public static final int y2482 = 0x1138; // 4408
        @DimenRes public static final int y2483 = 0x1139; // 4409
        @DimenRes public static final int y2484 = 0x113a; // 4410
        @DimenRes public static final int y2485 = 0x113b; // 4411
        @DimenRes public static final int y2486 = 0x113c; // 4412
        @DimenRes public static final int y2487 = 0x113d; // 4413
        @DimenRes public static final int y2488 = 0x113e; // 4414
        @DimenRes public static final int y2489 = 0x113f; // 4415
        @DimenRes public static final int y249 = 0x1140; // 4416
        @DimenRes public static final int y2490 = 0x1141; // 4417
        @DimenRes public static final int y2491 = 0x1142; // 4418
        @DimenRes public static final int y2492 = 0x1143; // 4419
        @DimenRes public static final int y2493 = 0x1144; // 4420
        @DimenRes public static final int y2494 = 0x1145; // 4421
        @DimenRes public static final int y2495 = 0x1146; // 4422
        @DimenRes public static final int y2496 = 0x1147; // 4423
        @DimenRes public static final int y2497 = 0x1148; // 4424
        @DimenRes public static final int y2498 = 0x1149; // 4425
        @DimenRes public static final int y2499 = 0x114a; // 4426
        /**
         * y25 falls after y2499 at 0x114b (4427). From here the y25xx names continue to y2560,
         * mixed with the three-digit y25x names in string order.
         */
        @DimenRes public static final int y25 = 0x114b; // 4427
        @DimenRes public static final int y250 = 0x114c; // 4428
        @DimenRes public static final int y2500 = 0x114d; // 4429
        @DimenRes public static final int y2501 = 0x114e; // 4430
        @DimenRes public static final int y2502 = 0x114f; // 4431
        @DimenRes public static final int y2503 = 0x1150; // 4432
        @DimenRes public static final int y2504 = 0x1151; // 4433
        @DimenRes public static final int y2505 = 0x1152; // 4434
        @DimenRes public static final int y2506 = 0x1153; // 4435
        @DimenRes public static final int y2507 = 0x1154; // 4436
        @DimenRes public static final int y2508 = 0x1155; // 4437
        @DimenRes public static final int y2509 = 0x1156; // 4438
        @DimenRes public static final int y251 = 0x1157; // 4439
        @DimenRes public static final int y2510 = 0x1158; // 4440
        @DimenRes public static final int y2511 = 0x1159; // 4441
        @DimenRes public static final int y2512 = 0x115a; // 4442
        @DimenRes public static final int y2513 = 0x115b; // 4443
        @DimenRes public static final int y2514 = 0x115c; // 4444
        @DimenRes public static final int y2515 = 0x115d; // 4445
        @DimenRes public static final int y2516 = 0x115e; // 4446
        @DimenRes public static final int y2517 = 0x115f; // 4447
        @DimenRes public static final int y2518 = 0x1160; // 4448
        @DimenRes public static final int y2519 = 0x1161; // 4449
        @DimenRes public static final int y252 = 0x1162; // 4450
        @DimenRes public static final int y2520 = 0x1163; // 4451
        @DimenRes public static final int y2521 = 0x1164; // 4452
        @DimenRes public static final int y2522 = 0x1165; // 4453
        @DimenRes public static final int y2523 = 0x1166; // 4454
        @DimenRes public static final int y2524 = 0x1167; // 4455
        @DimenRes public static final int y2525 = 0x1168; // 4456
        @DimenRes public static final int y2526 = 0x1169; // 4457
        @DimenRes public static final int y2527 = 0x116a; // 4458
        @DimenRes public static final int y2528 = 0x116b; // 4459
        @DimenRes public static final int y2529 = 0x116c; // 4460
        @DimenRes public static final int y253 = 0x116d; // 4461
        @DimenRes public static final int y2530 = 0x116e; // 4462
        @DimenRes public static final int y2531 = 0x116f; // 4463
        @DimenRes public static final int y2532 = 0x1170; // 4464
        @DimenRes public static final int y2533 = 0x1171; // 4465
        @DimenRes public static final int y2534 = 0x1172; // 4466
        @DimenRes public static final int y2535 = 0x1173; // 4467
        @DimenRes public static final int y2536 = 0x1174; // 4468
        @DimenRes public static final int y2537 = 0x1175; // 4469
        @DimenRes public static final int y2538 = 0x1176; // 4470
        @DimenRes public static final int y2539 = 0x1177; // 4471
        @DimenRes public static final int y254 = 0x1178; // 4472
        @DimenRes public static final int y2540 = 0x1179; // 4473
        @DimenRes public static final int y2541 = 0x117a; // 4474
        @DimenRes public static final int y2542 = 0x117b; // 4475
        @DimenRes public static final int y2543 = 0x117c; // 4476
        @DimenRes public static final int y2544 = 0x117d; // 4477
        @DimenRes public static final int y2545 = 0x117e; // 4478
        @DimenRes public static final int y2546 = 0x117f; // 4479
        @DimenRes public static final int y2547 = 0x1180; // 4480
        @DimenRes public static final int y2548 = 0x1181; // 4481
        @DimenRes public static final int y2549 = 0x1182; // 4482
        @DimenRes public static final int y255 = 0x1183; // 4483
        @DimenRes public static final int y2550 = 0x1184; // 4484
        @DimenRes public static final int y2551 = 0x1185; // 4485
        @DimenRes public static final int y2552 = 0x1186; // 4486
        @DimenRes public static final int y2553 = 0x1187; // 4487
        @DimenRes public static final int y2554 = 0x1188; // 4488
        @DimenRes public static final int y2555 = 0x1189; // 4489
        @DimenRes public static final int y2556 = 0x118a; // 4490
        @DimenRes public static final int y2557 = 0x118b; // 4491
        @DimenRes public static final int y2558 = 0x118c; // 4492
        @DimenRes public static final int y2559 = 0x118d; // 4493
        @DimenRes public static final int y256 = 0x118e; // 4494
        /**
         * y2560 is the last four-digit name in this holder, at 0x118f (4495). After it only
         * three-digit and shorter names follow, so entries from y257 onward step through y257 to
         * y259, then y26, then y260 and so on, still one value apart.
         */
        @DimenRes public static final int y2560 = 0x118f; // 4495
        @DimenRes public static final int y257 = 0x1190; // 4496
        @DimenRes public static final int y258 = 0x1191; // 4497
        @DimenRes public static final int y259 = 0x1192; // 4498
        /**
         * y26 takes 0x1193 (4499). Below y299 there are no four-digit neighbours, so each
         * two-digit name is followed directly by its ten three-digit names. For example, y26 is
         * followed by y260 through y269 before y27.
         */
        @DimenRes public static final int y26 = 0x1193; // 4499
        @DimenRes public static final int y260 = 0x1194; // 4500
        @DimenRes public static final int y261 = 0x1195; // 4501
        @DimenRes public static final int y262 = 0x1196; // 4502
        @DimenRes public static final int y263 = 0x1197; // 4503
        @DimenRes public static final int y264 = 0x1198; // 4504
        @DimenRes public static final int y265 = 0x1199; // 4505
        @DimenRes public static final int y266 = 0x119a; // 4506
        @DimenRes public static final int y267 = 0x119b; // 4507
        @DimenRes public static final int y268 = 0x119c; // 4508
        @DimenRes public static final int y269 = 0x119d; // 4509
        @DimenRes public static final int y27 = 0x119e; // 4510
        @DimenRes public static final int y270 = 0x119f; // 4511
        @DimenRes public static final int y271 = 0x11a0; // 4512
        @DimenRes public static final int y272 = 0x11a1; // 4513
        @DimenRes public static final int y273 = 0x11a2; // 4514
        @DimenRes public static final int y274 = 0x11a3; // 4515
        @DimenRes public static final int y275 = 0x11a4; // 4516
        @DimenRes public static final int y276 = 0x11a5; // 4517
        @DimenRes public static final int y277 = 0x11a6; // 4518
        @DimenRes public static final int y278 = 0x11a7; // 4519
        @DimenRes public static final int y279 = 0x11a8; // 4520
        @DimenRes public static final int y28 = 0x11a9; // 4521
        @DimenRes public static final int y280 = 0x11aa; // 4522
        @DimenRes public static final int y281 = 0x11ab; // 4523
        @DimenRes public static final int y282 = 0x11ac; // 4524
        @DimenRes public static final int y283 = 0x11ad; // 4525
        @DimenRes public static final int y284 = 0x11ae; // 4526
        @DimenRes public static final int y285 = 0x11af; // 4527
        @DimenRes public static final int y286 = 0x11b0; // 4528
        @DimenRes public static final int y287 = 0x11b1; // 4529
        @DimenRes public static final int y288 = 0x11b2; // 4530
        @DimenRes public static final int y289 = 0x11b3; // 4531
        @DimenRes public static final int y29 = 0x11b4; // 4532
        @DimenRes public static final int y290 = 0x11b5; // 4533
        @DimenRes public static final int y291 = 0x11b6; // 4534
        @DimenRes public static final int y292 = 0x11b7; // 4535
        @DimenRes public static final int y293 = 0x11b8; // 4536
        @DimenRes public static final int y294 = 0x11b9; // 4537
        @DimenRes public static final int y295 = 0x11ba; // 4538
        @DimenRes public static final int y296 = 0x11bb; // 4539
        @DimenRes public static final int y297 = 0x11bc; // 4540
        @DimenRes public static final int y298 = 0x11bd; // 4541
        @DimenRes public static final int y299 = 0x11be; // 4542
        /**
         * y3 comes after y299 and before y30, because "3" sorts below "30" but above every name
         * starting with "2". Its value 0x11bf (4543) follows y299 at 4542.
         */
        @DimenRes public static final int y3 = 0x11bf; // 4543
        /**
         * y30 starts a block of ten: y300 to y309 follow before y31. The same pattern repeats for
         * each two-digit name to the end of the holder.
         */
        @DimenRes public static final int y30 = 0x11c0; // 4544
        @DimenRes public static final int y300 = 0x11c1; // 4545
        @DimenRes public static final int y301 = 0x11c2; // 4546
        @DimenRes public static final int y302 = 0x11c3; // 4547
        @DimenRes public static final int y303 = 0x11c4; // 4548
        @DimenRes public static final int y304 = 0x11c5; // 4549
        @DimenRes public static final int y305 = 0x11c6; // 4550
        @DimenRes public static final int y306 = 0x11c7; // 4551
        @DimenRes public static final int y307 = 0x11c8; // 4552
        @DimenRes public static final int y308 = 0x11c9; // 4553
        @DimenRes public static final int y309 = 0x11ca; // 4554
        @DimenRes public static final int y31 = 0x11cb; // 4555
        @DimenRes public static final int y310 = 0x11cc; // 4556
        @DimenRes public static final int y311 = 0x11cd; // 4557
        @DimenRes public static final int y312 = 0x11ce; // 4558
        @DimenRes public static final int y313 = 0x11cf; // 4559
        @DimenRes public static final int y314 = 0x11d0; // 4560
        @DimenRes public static final int y315 = 0x11d1; // 4561
        @DimenRes public static final int y316 = 0x11d2; // 4562
        @DimenRes public static final int y317 = 0x11d3; // 4563
        @DimenRes public static final int y318 = 0x11d4; // 4564
        @DimenRes public static final int y319 = 0x11d5; // 4565
        @DimenRes public static final int y32 = 0x11d6; // 4566
        @DimenRes public static final int y320 = 0x11d7; // 4567
        @DimenRes public static final int y321 = 0x11d8; // 4568
        @DimenRes public static final int y322 = 0x11d9; // 4569
        @DimenRes public static final int y323 = 0x11da; // 4570
        @DimenRes public static final int y324 = 0x11db; // 4571
        @DimenRes public static final int y325 = 0x11dc; // 4572
        @DimenRes public static final int y326 = 0x11dd; // 4573
        @DimenRes public static final int y327 = 0x11de; // 4574
        @DimenRes public static final int y328 = 0x11df; // 4575
        @DimenRes public static final int y329 = 0x11e0; // 4576
        @DimenRes public static final int y33 = 0x11e1; // 4577
        @DimenRes public static final int y330 = 0x11e2; // 4578
        @DimenRes public static final int y331 = 0x11e3; // 4579
        @DimenRes public static final int y332 = 0x11e4; // 4580
        @DimenRes public static final int y333 = 0x11e5; // 4581
        @DimenRes public static final int y334 = 0x11e6; // 4582
        @DimenRes public static final int y335 = 0x11e7; // 4583
        @DimenRes public static final int y336 = 0x11e8; // 4584
        @DimenRes public static final int y337 = 0x11e9; // 4585
        @DimenRes public static final int y338 = 0x11ea; // 4586
        @DimenRes public static final int y339 = 0x11eb; // 4587
        @DimenRes public static final int y34 = 0x11ec; // 4588
        @DimenRes public static final int y340 = 0x11ed; // 4589
        @DimenRes public static final int y341 = 0x11ee; // 4590
        @DimenRes public static final int y342 = 0x11ef; // 4591
        @DimenRes public static final int y343 = 0x11f0; // 4592
        @DimenRes public static final int y344 = 0x11f1; // 4593
        @DimenRes public static final int y345 = 0x11f2; // 4594
        @DimenRes public static final int y346 = 0x11f3; // 4595
        @DimenRes public static final int y347 = 0x11f4; // 4596
        @DimenRes public static final int y348 = 0x11f5; // 4597
        @DimenRes public static final int y349 = 0x11f6; // 4598
        @DimenRes public static final int y35 = 0x11f7; // 4599
        @DimenRes public static final int y350 = 0x11f8; // 4600
        @DimenRes public static final int y351 = 0x11f9; // 4601
        @DimenRes public static final int y352 = 0x11fa; // 4602
        @DimenRes public static final int y353 = 0x11fb; // 4603
        @DimenRes public static final int y354 = 0x11fc; // 4604
        @DimenRes public static final int y355 = 0x11fd; // 4605
        @DimenRes public static final int y356 = 0x11fe; // 4606
        @DimenRes public static final int y357 = 0x11ff; // 4607
        @DimenRes public static final int y358 = 0x1200; // 4608
        @DimenRes public static final int y359 = 0x1201; // 4609
        @DimenRes public static final int y36 = 0x1202; // 4610
        @DimenRes public static final int y360 = 0x1203; // 4611
        /**
         * y361 is the last entry, at 0x1204 (4612). From 4202 to 4612 inclusive that is 411
         * consecutive values, one per line, with no gaps. A new name that sorts after y361 can
         * take the next value without moving any existing entry. Placed anywhere else, it
         * renumbers everything below it.
         */
        @DimenRes public static final int y361 = 0x1204; // 4612
    }
}
