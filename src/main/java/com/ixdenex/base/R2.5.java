package com.ixdenex.base;

import androidx.annotation.DimenRes;

/**
 * Every field in this class is a static final int with a literal value, so it is a compile-time
 * constant. Java copies such values into each class that reads them. Changing a number here
 * without recompiling those readers leaves them holding the old number.
 */
final public class R2 {
    /**
     * This class holds 408 constants, from x1182 = 1315 up to x252 = 1722, with every value in
     * between used exactly once (1722 - 1315 + 1 = 408). Because each value is distinct, any two
     * of them can sit side by side as case labels in one switch. Two constants with the same value
     * in one switch would not compile, since Java rejects duplicate case labels.
     */
    public static final class dimen{

        @DimenRes
        public static final int x1182 = 1315;

        @DimenRes
        public static final int x1183 = 1316;

        @DimenRes
        public static final int x1184 = 1317;

        @DimenRes
        public static final int x1185 = 1318;

        @DimenRes
        public static final int x1186 = 1319;

        @DimenRes
        public static final int x1187 = 1320;

        @DimenRes
        public static final int x1188 = 1321;

        @DimenRes
        public static final int x1189 = 1322;

        /**
         * Names are ordered as strings, not as numbers, and the values follow that order. So x119
         * falls between x1189 = 1322 and x1190 = 1324, and gets 1323. The digits in a name never
         * predict its value: x119 is numerically far below x1189 yet has the larger value.
         */
        @DimenRes
        public static final int x119 = 1323;

        @DimenRes
        public static final int x1190 = 1324;

        @DimenRes
        public static final int x1191 = 1325;

        @DimenRes
        public static final int x1192 = 1326;

        @DimenRes
        public static final int x1193 = 1327;

        @DimenRes
        public static final int x1194 = 1328;

        @DimenRes
        public static final int x1195 = 1329;

        @DimenRes
        public static final int x1196 = 1330;

        @DimenRes
        public static final int x1197 = 1331;

        @DimenRes
        public static final int x1198 = 1332;

        @DimenRes
        public static final int x1199 = 1333;

        /**
         * Another break from the string ordering: x12 = 1334 comes right after x1199 = 1333, and
         * x120 = 1335 comes right after it. Code that works out a constant from the number in its
         * name, such as by adding an offset, would pick the wrong field.
         */
        @DimenRes
        public static final int x12 = 1334;

        @DimenRes
        public static final int x120 = 1335;

        @DimenRes
        public static final int x1200 = 1336;

        @DimenRes
        public static final int x1201 = 1337;

        @DimenRes
        public static final int x1202 = 1338;

        @DimenRes
        public static final int x1203 = 1339;

        @DimenRes
        public static final int x1204 = 1340;

        @DimenRes
        public static final int x1205 = 1341;

        @DimenRes
        public static final int x1206 = 1342;

        @DimenRes
        public static final int x1207 = 1343;

        @DimenRes
        public static final int x1208 = 1344;

        @DimenRes
        public static final int x1209 = 1345;

        @DimenRes
        public static final int x121 = 1346;

        @DimenRes
        public static final int x1210 = 1347;

        @DimenRes
        public static final int x1211 = 1348;

        @DimenRes
        public static final int x1212 = 1349;

        @DimenRes
        public static final int x1213 = 1350;

        @DimenRes
        public static final int x1214 = 1351;

        @DimenRes
        public static final int x1215 = 1352;

        @DimenRes
        public static final int x1216 = 1353;

        @DimenRes
        public static final int x1217 = 1354;

        @DimenRes
        public static final int x1218 = 1355;

        @DimenRes
        public static final int x1219 = 1356;

        @DimenRes
        public static final int x122 = 1357;

        @DimenRes
        public static final int x1220 = 1358;

        @DimenRes
        public static final int x1221 = 1359;

        @DimenRes
        public static final int x1222 = 1360;

        @DimenRes
        public static final int x1223 = 1361;

        @DimenRes
        public static final int x1224 = 1362;

        @DimenRes
        public static final int x1225 = 1363;

        @DimenRes
        public static final int x1226 = 1364;

        @DimenRes
        public static final int x1227 = 1365;

        @DimenRes
        public static final int x1228 = 1366;

        @DimenRes
        public static final int x1229 = 1367;

        @DimenRes
        public static final int x123 = 1368;

        @DimenRes
        public static final int x1230 = 1369;

        @DimenRes
        public static final int x1231 = 1370;

        @DimenRes
        public static final int x1232 = 1371;

        @DimenRes
        public static final int x1233 = 1372;

        @DimenRes
        public static final int x1234 = 1373;

        @DimenRes
        public static final int x1235 = 1374;

        @DimenRes
        public static final int x1236 = 1375;

        @DimenRes
        public static final int x1237 = 1376;

        @DimenRes
        public static final int x1238 = 1377;

        @DimenRes
        public static final int x1239 = 1378;

        @DimenRes
        public static final int x124 = 1379;

        @DimenRes
        public static final int x1240 = 1380;

        @DimenRes
        public static final int x1241 = 1381;

        @DimenRes
        public static final int x1242 = 1382;

        @DimenRes
        public static final int x1243 = 1383;

        @DimenRes
        public static final int x1244 = 1384;

        @DimenRes
        public static final int x1245 = 1385;

        @DimenRes
        public static final int x1246 = 1386;

        @DimenRes
        public static final int x1247 = 1387;

        @DimenRes
        public static final int x1248 = 1388;

        @DimenRes
        public static final int x1249 = 1389;

        @DimenRes
        public static final int x125 = 1390;

        @DimenRes
        public static final int x1250 = 1391;

        @DimenRes
        public static final int x1251 = 1392;

        @DimenRes
        public static final int x1252 = 1393;

        @DimenRes
        public static final int x1253 = 1394;

        @DimenRes
        public static final int x1254 = 1395;

        @DimenRes
        public static final int x1255 = 1396;

        @DimenRes
        public static final int x1256 = 1397;

        @DimenRes
        public static final int x1257 = 1398;

        @DimenRes
        public static final int x1258 = 1399;

        @DimenRes
        public static final int x1259 = 1400;

        @DimenRes
        public static final int x126 = 1401;

        @DimenRes
        public static final int x1260 = 1402;

        @DimenRes
        public static final int x1261 = 1403;

        @DimenRes
        public static final int x1262 = 1404;

        @DimenRes
        public static final int x1263 = 1405;

        @DimenRes
        public static final int x1264 = 1406;

        @DimenRes
        public static final int x1265 = 1407;

        @DimenRes
        public static final int x1266 = 1408;

        @DimenRes
        public static final int x1267 = 1409;

        @DimenRes
        public static final int x1268 = 1410;

        @DimenRes
        public static final int x1269 = 1411;

        @DimenRes
        public static final int x127 = 1412;

        @DimenRes
        public static final int x1270 = 1413;

        @DimenRes
        public static final int x1271 = 1414;

        @DimenRes
        public static final int x1272 = 1415;

        @DimenRes
        public static final int x1273 = 1416;

        @DimenRes
        public static final int x1274 = 1417;

        @DimenRes
        public static final int x1275 = 1418;

        @DimenRes
        public static final int x1276 = 1419;

        @DimenRes
        public static final int x1277 = 1420;

        @DimenRes
        public static final int x1278 = 1421;

        @DimenRes
        public static final int x1279 = 1422;

        @DimenRes
        public static final int x128 = 1423;

        @DimenRes
        public static final int x1280 = 1424;

        @DimenRes
        public static final int x1281 = 1425;

        @DimenRes
        public static final int x1282 = 1426;

        @DimenRes
        public static final int x1283 = 1427;

        @DimenRes
        public static final int x1284 = 1428;

        @DimenRes
        public static final int x1285 = 1429;

        @DimenRes
        public static final int x1286 = 1430;

        @DimenRes
        public static final int x1287 = 1431;

        @DimenRes
        public static final int x1288 = 1432;

        @DimenRes
        public static final int x1289 = 1433;

        @DimenRes
        public static final int x129 = 1434;

        @DimenRes
        public static final int x1290 = 1435;

        @DimenRes
        public static final int x1291 = 1436;

        @DimenRes
        public static final int x1292 = 1437;

        @DimenRes
        public static final int x1293 = 1438;

        @DimenRes
        public static final int x1294 = 1439;

        @DimenRes
        public static final int x1295 = 1440;

        @DimenRes
        public static final int x1296 = 1441;

        @DimenRes
        public static final int x1297 = 1442;

        @DimenRes
        public static final int x1298 = 1443;

        @DimenRes
        public static final int x1299 = 1444;

        /**
         * x13 = 1445 follows x1299 = 1444 for the same string-order reason. Each two-digit name
         * appears just before its three-digit and four-digit extensions: x13, then x130, then
         * x1300.
         */
        @DimenRes
        public static final int x13 = 1445;

        @DimenRes
        public static final int x130 = 1446;

        @DimenRes
        public static final int x1300 = 1447;

        @DimenRes
        public static final int x1301 = 1448;

        @DimenRes
        public static final int x1302 = 1449;

        @DimenRes
        public static final int x1303 = 1450;

        @DimenRes
        public static final int x1304 = 1451;

        @DimenRes
        public static final int x1305 = 1452;

        @DimenRes
        public static final int x1306 = 1453;

        @DimenRes
        public static final int x1307 = 1454;

        @DimenRes
        public static final int x1308 = 1455;

        @DimenRes
        public static final int x1309 = 1456;

        @DimenRes
        public static final int x131 = 1457;

        @DimenRes
        public static final int x1310 = 1458;

        @DimenRes
        public static final int x1311 = 1459;

        @DimenRes
        public static final int x1312 = 1460;

        @DimenRes
        public static final int x1313 = 1461;

        @DimenRes
        public static final int x1314 = 1462;

        @DimenRes
        public static final int x1315 = 1463;

        @DimenRes
        public static final int x1316 = 1464;

        @DimenRes
        public static final int x1317 = 1465;

        @DimenRes
        public static final int x1318 = 1466;

        @DimenRes
        public static final int x1319 = 1467;

        @DimenRes
        public static final int x132 = 1468;

        @DimenRes
        public static final int x1320 = 1469;

        @DimenRes
        public static final int x1321 = 1470;

        @DimenRes
        public static final int x1322 = 1471;

        @DimenRes
        public static final int x1323 = 1472;

        @DimenRes
        public static final int x1324 = 1473;

        @DimenRes
        public static final int x1325 = 1474;

        @DimenRes
        public static final int x1326 = 1475;

        @DimenRes
        public static final int x1327 = 1476;

        @DimenRes
        public static final int x1328 = 1477;

        @DimenRes
        public static final int x1329 = 1478;

        @DimenRes
        public static final int x133 = 1479;

        @DimenRes
        public static final int x1330 = 1480;

        @DimenRes
        public static final int x1331 = 1481;

        @DimenRes
        public static final int x1332 = 1482;

        @DimenRes
        public static final int x1333 = 1483;

        @DimenRes
        public static final int x1334 = 1484;

        @DimenRes
        public static final int x1335 = 1485;

        @DimenRes
        public static final int x1336 = 1486;

        @DimenRes
        public static final int x1337 = 1487;

        @DimenRes
        public static final int x1338 = 1488;

        @DimenRes
        public static final int x1339 = 1489;

        @DimenRes
        public static final int x134 = 1490;

        @DimenRes
        public static final int x1340 = 1491;

        @DimenRes
        public static final int x1341 = 1492;

        @DimenRes
        public static final int x1342 = 1493;

        @DimenRes
        public static final int x1343 = 1494;

        @DimenRes
        public static final int x1344 = 1495;

        @DimenRes
        public static final int x1345 = 1496;

        @DimenRes
        public static final int x1346 = 1497;

        @DimenRes
        public static final int x1347 = 1498;

        @DimenRes
        public static final int x1348 = 1499;

        @DimenRes
        public static final int x1349 = 1500;

        @DimenRes
        public static final int x135 = 1501;

        @DimenRes
        public static final int x1350 = 1502;

        @DimenRes
        public static final int x1351 = 1503;

        @DimenRes
        public static final int x1352 = 1504;

        @DimenRes
        public static final int x1353 = 1505;

        @DimenRes
        public static final int x1354 = 1506;

        @DimenRes
        public static final int x1355 = 1507;

        @DimenRes
        public static final int x1356 = 1508;

        @DimenRes
        public static final int x1357 = 1509;

        @DimenRes
        public static final int x1358 = 1510;

        @DimenRes
        public static final int x1359 = 1511;

        @DimenRes
        public static final int x136 = 1512;

        @DimenRes
        public static final int x1360 = 1513;

        @DimenRes
        public static final int x1361 = 1514;

        @DimenRes
        public static final int x1362 = 1515;

        @DimenRes
        public static final int x1363 = 1516;

        @DimenRes
        public static final int x1364 = 1517;

        @DimenRes
        public static final int x1365 = 1518;

        @DimenRes
        public static final int x1366 = 1519;

        @DimenRes
        public static final int x1367 = 1520;

        @DimenRes
        public static final int x1368 = 1521;

        @DimenRes
        public static final int x1369 = 1522;

        @DimenRes
        public static final int x137 = 1523;

        @DimenRes
        public static final int x1370 = 1524;

        @DimenRes
        public static final int x1371 = 1525;

        @DimenRes
        public static final int x1372 = 1526;

        @DimenRes
        public static final int x1373 = 1527;

        @DimenRes
        public static final int x1374 = 1528;

        @DimenRes
        public static final int x1375 = 1529;

        @DimenRes
        public static final int x1376 = 1530;

        @DimenRes
        public static final int x1377 = 1531;

        @DimenRes
        public static final int x1378 = 1532;

        @DimenRes
        public static final int x1379 = 1533;

        @DimenRes
        public static final int x138 = 1534;

        @DimenRes
        public static final int x1380 = 1535;

        @DimenRes
        public static final int x1381 = 1536;

        @DimenRes
        public static final int x1382 = 1537;

        @DimenRes
        public static final int x1383 = 1538;

        @DimenRes
        public static final int x1384 = 1539;

        @DimenRes
        public static final int x1385 = 1540;

        @DimenRes
        public static final int x1386 = 1541;

        @DimenRes
        public static final int x1387 = 1542;

        @DimenRes
        public static final int x1388 = 1543;

        @DimenRes
        public static final int x1389 = 1544;

        @DimenRes
        public static final int x139 = 1545;

        @DimenRes
        public static final int x1390 = 1546;

        @DimenRes
        public static final int x1391 = 1547;

        @DimenRes
        public static final int x1392 = 1548;

        @DimenRes
        public static final int x1393 = 1549;

        @DimenRes
        public static final int x1394 = 1550;

        @DimenRes
        public static final int x1395 = 1551;

        @DimenRes
        public static final int x1396 = 1552;

        @DimenRes
        public static final int x1397 = 1553;

        @DimenRes
        public static final int x1398 = 1554;

        @DimenRes
        public static final int x1399 = 1555;

        @DimenRes
        public static final int x14 = 1556;

        @DimenRes
        public static final int x140 = 1557;

        @DimenRes
        public static final int x1400 = 1558;

        @DimenRes
        public static final int x1401 = 1559;

        @DimenRes
        public static final int x1402 = 1560;

        @DimenRes
        public static final int x1403 = 1561;

        @DimenRes
        public static final int x1404 = 1562;

        @DimenRes
        public static final int x1405 = 1563;

        @DimenRes
        public static final int x1406 = 1564;

        @DimenRes
        public static final int x1407 = 1565;

        @DimenRes
        public static final int x1408 = 1566;

        @DimenRes
        public static final int x1409 = 1567;

        @DimenRes
        public static final int x141 = 1568;

        @DimenRes
        public static final int x1410 = 1569;

        @DimenRes
        public static final int x1411 = 1570;

        @DimenRes
        public static final int x1412 = 1571;

        @DimenRes
        public static final int x1413 = 1572;

        @DimenRes
        public static final int x1414 = 1573;

        @DimenRes
        public static final int x1415 = 1574;

        @DimenRes
        public static final int x1416 = 1575;

        @DimenRes
        public static final int x1417 = 1576;

        @DimenRes
        public static final int x1418 = 1577;

        @DimenRes
        public static final int x1419 = 1578;

        @DimenRes
        public static final int x142 = 1579;

        @DimenRes
        public static final int x1420 = 1580;

        @DimenRes
        public static final int x1421 = 1581;

        @DimenRes
        public static final int x1422 = 1582;

        @DimenRes
        public static final int x1423 = 1583;

        @DimenRes
        public static final int x1424 = 1584;

        @DimenRes
        public static final int x1425 = 1585;

        @DimenRes
        public static final int x1426 = 1586;

        @DimenRes
        public static final int x1427 = 1587;

        @DimenRes
        public static final int x1428 = 1588;

        @DimenRes
        public static final int x1429 = 1589;

        @DimenRes
        public static final int x143 = 1590;

        @DimenRes
        public static final int x1430 = 1591;

        @DimenRes
        public static final int x1431 = 1592;

        @DimenRes
        public static final int x1432 = 1593;

        @DimenRes
        public static final int x1433 = 1594;

        @DimenRes
        public static final int x1434 = 1595;

        @DimenRes
        public static final int x1435 = 1596;

        @DimenRes
        public static final int x1436 = 1597;

        @DimenRes
        public static final int x1437 = 1598;

        @DimenRes
        public static final int x1438 = 1599;

        @DimenRes
        public static final int x1439 = 1600;

        @DimenRes
        public static final int x144 = 1601;

        /**
         * x1440 = 1602 is the last four-digit name. From here the names are only two or three
         * digits, so the values again rise in plain numeric order of the suffix, at least until
         * the next shorter prefix such as x15 or x16.
         */
        @DimenRes
        public static final int x1440 = 1602;

        /**
         * x145 = 1603 comes directly after x1440 with no gap, even though the suffix drops from
         * 1440 to 145. Every name below this point is two or three digits long.
         */
        @DimenRes
        public static final int x145 = 1603;

        @DimenRes
        public static final int x146 = 1604;

        @DimenRes
        public static final int x147 = 1605;

        @DimenRes
        public static final int x148 = 1606;

        @DimenRes
        public static final int x149 = 1607;

        @DimenRes
        public static final int x15 = 1608;

        @DimenRes
        public static final int x150 = 1609;

        @DimenRes
        public static final int x151 = 1610;

        @DimenRes
        public static final int x152 = 1611;

        @DimenRes
        public static final int x153 = 1612;

        @DimenRes
        public static final int x154 = 1613;

        @DimenRes
        public static final int x155 = 1614;

        @DimenRes
        public static final int x156 = 1615;

        @DimenRes
        public static final int x157 = 1616;

        @DimenRes
        public static final int x158 = 1617;

        @DimenRes
        public static final int x159 = 1618;

        @DimenRes
        public static final int x16 = 1619;

        @DimenRes
        public static final int x160 = 1620;

        @DimenRes
        public static final int x161 = 1621;

        @DimenRes
        public static final int x162 = 1622;

        @DimenRes
        public static final int x163 = 1623;

        @DimenRes
        public static final int x164 = 1624;

        @DimenRes
        public static final int x165 = 1625;

        @DimenRes
        public static final int x166 = 1626;

        @DimenRes
        public static final int x167 = 1627;

        @DimenRes
        public static final int x168 = 1628;

        @DimenRes
        public static final int x169 = 1629;

        @DimenRes
        public static final int x17 = 1630;

        @DimenRes
        public static final int x170 = 1631;

        @DimenRes
        public static final int x171 = 1632;

        @DimenRes
        public static final int x172 = 1633;

        @DimenRes
        public static final int x173 = 1634;

        @DimenRes
        public static final int x174 = 1635;

        @DimenRes
        public static final int x175 = 1636;

        @DimenRes
        public static final int x176 = 1637;

        @DimenRes
        public static final int x177 = 1638;

        @DimenRes
        public static final int x178 = 1639;

        @DimenRes
        public static final int x179 = 1640;

        @DimenRes
        public static final int x18 = 1641;

        @DimenRes
        public static final int x180 = 1642;

        @DimenRes
        public static final int x181 = 1643;

        @DimenRes
        public static final int x182 = 1644;

        @DimenRes
        public static final int x183 = 1645;

        @DimenRes
        public static final int x184 = 1646;

        @DimenRes
        public static final int x185 = 1647;

        @DimenRes
        public static final int x186 = 1648;

        @DimenRes
        public static final int x187 = 1649;

        @DimenRes
        public static final int x188 = 1650;

        @DimenRes
        public static final int x189 = 1651;

        @DimenRes
        public static final int x19 = 1652;

        @DimenRes
        public static final int x190 = 1653;

        @DimenRes
        public static final int x191 = 1654;

        @DimenRes
        public static final int x192 = 1655;

        @DimenRes
        public static final int x193 = 1656;

        @DimenRes
        public static final int x194 = 1657;

        @DimenRes
        public static final int x195 = 1658;

        @DimenRes
        public static final int x196 = 1659;

        @DimenRes
        public static final int x197 = 1660;

        @DimenRes
        public static final int x198 = 1661;

        @DimenRes
        public static final int x199 = 1662;

        /**
         * x2 = 1663 falls between x199 = 1662 and x20 = 1664, because the string "x2" sorts after
         * "x199" and before "x20". A single-digit name can therefore hold a larger value than many
         * longer names.
         */
        @DimenRes
        public static final int x2 = 1663;

        @DimenRes
        public static final int x20 = 1664;

        @DimenRes
        public static final int x200 = 1665;

        @DimenRes
        public static final int x201 = 1666;

        @DimenRes
        public static final int x202 = 1667;

        @DimenRes
        public static final int x203 = 1668;

        @DimenRes
        public static final int x204 = 1669;

        @DimenRes
        public static final int x205 = 1670;

        @DimenRes
        public static final int x206 = 1671;

        @DimenRes
        public static final int x207 = 1672;

        @DimenRes
        public static final int x208 = 1673;

        @DimenRes
        public static final int x209 = 1674;

        @DimenRes
        public static final int x21 = 1675;

        @DimenRes
        public static final int x210 = 1676;

        @DimenRes
        public static final int x211 = 1677;

        @DimenRes
        public static final int x212 = 1678;

        @DimenRes
        public static final int x213 = 1679;

        @DimenRes
        public static final int x214 = 1680;

        @DimenRes
        public static final int x215 = 1681;

        @DimenRes
        public static final int x216 = 1682;

        @DimenRes
        public static final int x217 = 1683;

        @DimenRes
        public static final int x218 = 1684;

        @DimenRes
        public static final int x219 = 1685;

        @DimenRes
        public static final int x22 = 1686;

        @DimenRes
        public static final int x220 = 1687;

        @DimenRes
        public static final int x221 = 1688;

        @DimenRes
        public static final int x222 = 1689;

        @DimenRes
        public static final int x223 = 1690;

        @DimenRes
        public static final int x224 = 1691;

        @DimenRes
        public static final int x225 = 1692;

        @DimenRes
        public static final int x226 = 1693;

        @DimenRes
        public static final int x227 = 1694;

        @DimenRes
        public static final int x228 = 1695;

        @DimenRes
        public static final int x229 = 1696;

        @DimenRes
        public static final int x23 = 1697;

        @DimenRes
        public static final int x230 = 1698;

        @DimenRes
        public static final int x231 = 1699;

        @DimenRes
        public static final int x232 = 1700;

        @DimenRes
        public static final int x233 = 1701;

        @DimenRes
        public static final int x234 = 1702;

        @DimenRes
        public static final int x235 = 1703;

        @DimenRes
        public static final int x236 = 1704;

        @DimenRes
        public static final int x237 = 1705;

        @DimenRes
        public static final int x238 = 1706;

        @DimenRes
        public static final int x239 = 1707;

        @DimenRes
        public static final int x24 = 1708;

        @DimenRes
        public static final int x240 = 1709;

        @DimenRes
        public static final int x241 = 1710;

        @DimenRes
        public static final int x242 = 1711;

        @DimenRes
        public static final int x243 = 1712;

        @DimenRes
        public static final int x244 = 1713;

        @DimenRes
        public static final int x245 = 1714;

        @DimenRes
        public static final int x246 = 1715;

        @DimenRes
        public static final int x247 = 1716;

        @DimenRes
        public static final int x248 = 1717;

        @DimenRes
        public static final int x249 = 1718;

        @DimenRes
        public static final int x25 = 1719;

        @DimenRes
        public static final int x250 = 1720;

        @DimenRes
        public static final int x251 = 1721;

        /**
         * x252 = 1722 is the highest value and the last field here. Adding a name in its sorted
         * position while keeping the values gapless would renumber every constant that sorts after
         * it. Any compiled reader of those constants would then need rebuilding, as noted at the
         * top of the class.
         */
        @DimenRes
        public static final int x252 = 1722;

    }
}
