// Stand-in for the app's backend, which can't be had. One process on 127.0.0.1 (port MINER_PORT,
// 39080 when unset) serves the REST endpoints the app's GetDataService calls (POST /api/<name>,
// form-encoded), the ad-config GET (/adconfig), the socket.io events and the crypto payment page.
// Users, balances, games, plans and withdrawals live in memory; every answer is computed from the
// request and that state. Configuration (ads, test accounts, plans, games) comes from settings.json.
'use strict';

const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const settings = JSON.parse(fs.readFileSync(path.join(__dirname, 'settings.json'), 'utf8'));
const PORT = Number(process.env.MINER_PORT) || 39080;
const HOUR = 3600000;
const DAY = 24 * HOUR;
const SESSION_MS = 12 * HOUR;

const users = new Map();     // user_id -> user
const tokens = new Map();    // token -> user_id
const payments = new Map();  // payment id -> { id, user_id, plan_id, status, created }
const contactMessages = [];
let nextUserId = 1;

// ---------------------------------------------------------------- helpers

const now = () => Date.now();
const utc = (t) => new Date(t).toISOString().slice(0, 19).replace('T', ' ');
const today = () => new Date(now()).toISOString().slice(0, 10);
const fmt = (n) => String(Math.round(n * 1e6) / 1e6);
const isInt = (s) => /^\d+$/.test(s);
const answer = (code, message, result = {}) => ({ ResponseCode: code, ResponseMessage: message, Result: result });
const SESSION_OVER = () => answer(8, 'Your session has ended. Please log in again.');

// Amounts arrive as text; the app may use a decimal comma.
function num(value) {
    const s = String(value ?? '').trim().replace(/,/g, '.');
    return s === '' ? NaN : Number(s);
}

function shuffle(list) {
    const copy = list.slice();
    for (let i = copy.length - 1; i > 0; i--) {
        const j = crypto.randomInt(i + 1);
        [copy[i], copy[j]] = [copy[j], copy[i]];
    }
    return copy;
}

const sameText = (a, b) => String(a).trim().toLowerCase() === String(b).trim().toLowerCase();
const findUser = (test) => [...users.values()].find(test);

// ---------------------------------------------------------------- users and tokens

function createUser(fields) {
    const user = {
        user_id: String(nextUserId++),
        fullname: fields.fullname || '',
        username: fields.username || '',
        email: fields.email || '',
        country: fields.country || '',
        google_id: fields.google_id || '',
        device_token: fields.device_token || '',
        created_at: now(),
        balance: 0,
        referred_by: '',
        referral_bonus: 0,
        day: today(),
        counts: { spin: 0, coupon: 0, quiz: 0, jackpot: 0, roulette: 0, eagle_snake: 0 },
        last: { spin: '', coupon: '', quiz: '', jackpot: '', roulette: '', eagle_snake: '' },
        won: { quiz: '0', jackpot: '0' },
        quizRound: 0,
        rouletteRound: null,
        bonus: Object.fromEntries(settings.bonus_videos.list.map((b) => [b.video_id, b.videos])),
        deals: Object.fromEntries(settings.deals.map((d) => [d.deal_id, d.videos])),
        dailyRewardDay: '',
        session: null,
        sessions: [],
        credits: [],
        withdrawals: [],
        purchases: [],
        miningMs: 0,
        declinedUpdate: false,
    };
    users.set(user.user_id, user);
    return user;
}

function issueToken(user) {
    const token = crypto.randomBytes(16).toString('hex');
    tokens.set(token, user.user_id);
    return token;
}

function userJson(user, token) {
    return {
        user_id: user.user_id,
        token,
        username: user.username,
        fullname: user.fullname,
        email: user.email,
        country: user.country,
        google_id: user.google_id,
        created_at: utc(user.created_at),
    };
}

// The user named by user_id, or null (answer 8) when unknown or when a sent token is not theirs.
// Brings the user's day and mining up to date first.
function authUser(userId, token) {
    const user = users.get(String(userId ?? '').trim());
    if (!user || (token && tokens.get(token) !== user.user_id)) return null;
    if (user.day !== today()) {
        user.day = today();
        for (const game of Object.keys(user.counts)) user.counts[game] = 0;
        for (const d of settings.deals) user.deals[d.deal_id] = d.videos;
    }
    settle(user);
    return user;
}

function credit(user, title, amount) {
    user.balance += amount;
    if (amount > 0) user.credits.push({ title, time: now(), point: amount });
}

// ---------------------------------------------------------------- plans

const planOf = (planId) => settings.plans.find((p) => p.plan_id === String(planId ?? '').trim());

// Purchases last plan_time days from their purchase date.
const activePurchases = (user) => user.purchases.filter((p) => now() < p.date + Number(planOf(p.plan_id).plan_time) * DAY);
const activePurchase = (user, planId) => activePurchases(user).find((p) => p.plan_id === planId);

// The user's plan: the fastest one bought and not expired, else the free plan.
function currentPlan(user) {
    return activePurchases(user)
        .map((p) => planOf(p.plan_id))
        .reduce((best, plan) => (num(plan.per_hour_mining) > num(best.per_hour_mining) ? plan : best), settings.free_plan);
}

const pendingPayment = (user, planId) =>
    [...payments.values()].find((p) => p.user_id === user.user_id && p.plan_id === planId && p.status === 'pending');

// The plan of the user's last Play purchase once it has run out: the app asks Play whether it renewed.
function previousPlayPlan(user) {
    const last = user.purchases.filter((p) => p.payment_type === 'play_store').pop();
    return last && !activePurchase(user, last.plan_id) ? planJson(planOf(last.plan_id), user) : undefined;
}

function planJson(plan, user) {
    const purchase = activePurchase(user, plan.plan_id);
    return {
        ...plan,
        is_purchase: purchase ? '1' : pendingPayment(user, plan.plan_id) ? '2' : '',
        payment_type: purchase ? purchase.payment_type : '',
        purchase_date: purchase ? utc(purchase.date) : '',
    };
}

// ---------------------------------------------------------------- mining

const activeBonus = (user) => settings.bonus_videos.list.find((b) => user.bonus[b.video_id] === 0);

function miningRate(user) {
    const bonus = activeBonus(user);
    return num(currentPlan(user).per_hour_mining) * (bonus ? bonus.speed : 1);
}

// Position 0-270 in the current cycle of mining hours (withdraw screen laps at 90/180/270).
const lapPosition = (hours) => (hours === 0 ? 0 : ((hours - 1) % 270) + 1);

// Credits what the running session mined since it was last settled, and lap bonuses reached.
function settle(user) {
    const session = user.session;
    if (!session) return;
    const until = Math.min(now(), session.end);
    if (until <= session.settled) return;
    const ms = until - session.settled;
    const amount = (ms / HOUR) * miningRate(user);
    user.balance += amount;
    session.mined += amount;
    session.settled = until;
    const hoursBefore = Math.floor(user.miningMs / HOUR);
    user.miningMs += ms;
    for (let h = hoursBefore + 1; h <= Math.floor(user.miningMs / HOUR); h++) {
        const lap = lapPosition(h);
        if (lap % 90 === 0) credit(user, 'Mining lap bonus', num(settings.lap_bonus_points[lap / 90 - 1]));
    }
}

function miningFields(user) {
    const session = user.session;
    const t = now();
    const mining = !!session && t < session.end;
    return {
        is_mining: mining,
        remaining_second: String(mining ? session.end - t : 0),
        total_sec: String(session ? Math.floor((Math.min(t, session.end) - session.start) / 1000) : 0),
        per_hour_mining: fmt(miningRate(user)),
        total_amount: fmt(user.balance),
        plan_detail: planJson(currentPlan(user), user),
    };
}

// ---------------------------------------------------------------- games

const PLAN_TOTAL = { spin: 'spin_count', coupon: 'card_count', quiz: 'quiz_count', jackpot: 'jackpot_count', roulette: 'roulette_count', eagle_snake: 'eagle_snake_count' };
const playsLeft = (user, game) => Number(currentPlan(user)[PLAN_TOTAL[game]]) - user.counts[game];

function countPlay(user, game) {
    user.counts[game]++;
    user.last[game] = utc(now());
}

function gameData(user) {
    const plan = currentPlan(user);
    const { counts, last } = user;
    return {
        getSpinData: { spin_count: String(counts.spin), totalSpin: plan.spin_count, last_spin_date: last.spin },
        getCouponData: { coupon_count: String(counts.coupon), totalCoupon: plan.card_count, last_coupon_date: last.coupon },
        getQuizData: { quiz_count: String(counts.quiz), totalQuiz: plan.quiz_count, last_quiz_date: last.quiz, won_point: user.won.quiz },
        getJackpotData: { jackpot_count: String(counts.jackpot), totalCoupon: plan.jackpot_count, last_jackpot_date: last.jackpot, won_point: user.won.jackpot },
        getRouletteData: { roulette_count: String(counts.roulette), totalRoulette: plan.roulette_count, last_roulette_date: last.roulette },
        getEagleSnackData: { eagle_snake_count: String(counts.eagle_snake), totalEagleSnack: plan.eagle_snake_count, last_eagle_snake_date: last.eagle_snake },
    };
}

const NONE_LEFT = {
    spin: 'You have no spins left today. You will get new spins tomorrow.',
    coupon: 'You have no scratch cards left today. You will get new cards tomorrow.',
    quiz: 'You have no quiz left today. You will get a new quiz tomorrow.',
    jackpot: 'You have no jackpot spins left today. You will get new spins tomorrow.',
    roulette: 'You have no roulette left today. You will get new roulettes tomorrow.',
    eagle_snake: 'You have no eagle & snake games left today. You will get new games tomorrow.',
};

function jackpotPoints(a, b, c) {
    const points = settings.jackpot_points;
    if (a === b && b === c) return points.three_of_a_kind;
    if ((b === a + 1 && c === b + 1) || (a === b + 1 && b === c + 1)) return points.run;
    if (a === b || b === c || a === c) return points.pair;
    return points.none;
}

function bonusResult(user) {
    return {
        collect_msg: settings.bonus_videos.collect_msg,
        total_amount: fmt(user.balance),
        data: settings.bonus_videos.list.map((b) => ({ video_id: b.video_id, bonus_name: b.bonus_name, available_video: String(user.bonus[b.video_id]) })),
    };
}

function dealsResult(user) {
    return {
        total_amount: fmt(user.balance),
        data: settings.deals.map((d) => ({ deal_id: d.deal_id, deal_name: d.deal_name, point: String(d.point), available_video: String(user.deals[d.deal_id]) })),
    };
}

const withdrawalJson = (w) => ({ wallet_address: w.wallet_address, point: fmt(w.point), created_at: new Date(w.time).toISOString() });

// ---------------------------------------------------------------- REST endpoints

// Calls made before login: no user_id, no token needed.
const open = {
    is_Registration(f) {
        if (!f.google_id) return answer(0, 'Google sign-in did not return an account id.');
        const user = findUser((u) => u.google_id === f.google_id);
        if (!user) return answer(3, 'Please register to continue.');
        user.device_token = f.device_token || user.device_token;
        return answer(1, 'Login successful.', userJson(user, issueToken(user)));
    },

    signUp(f) {
        if (!f.fullname) return answer(0, 'Please enter your full name.');
        if (!/^[0-9a-zA-Z ]{4,20}$/.test(f.username)) return answer(0, 'The username must be 4 to 20 letters, digits or spaces.');
        if (!f.email) return answer(0, 'Please enter your e-mail address.');
        if (findUser((u) => sameText(u.username, f.username))) return answer(2, 'This username is already taken. Please log in or choose another.');
        if (findUser((u) => sameText(u.email, f.email))) return answer(2, 'An account with this e-mail already exists. Please log in.');
        if (f.google_id && findUser((u) => u.google_id === f.google_id)) return answer(2, 'This Google account is already registered. Please log in.');
        let referrer = null;
        if (f.referral_code) {
            referrer = findUser((u) => sameText(u.username, f.referral_code));
            if (!referrer) return answer(0, 'The referral code ' + f.referral_code + ' does not exist.');
        }
        const user = createUser(f);
        if (referrer) {
            const bonus = num(settings.referral_bonus);
            user.referred_by = referrer.user_id;
            user.referral_bonus = bonus;
            credit(user, 'Referral bonus', bonus);
            credit(referrer, 'Referral bonus for ' + user.fullname, bonus);
        }
        return answer(1, 'Registration successful.', userJson(user, issueToken(user)));
    },

    Login(f) {
        const account = settings.test_accounts.find((a) => sameText(a.email, f.email) && a.password_md5 === f.password.toLowerCase());
        if (!account) return answer(0, 'Invalid e-mail or password.');
        const user = findUser((u) => sameText(u.email, account.email)) || createUser(account);
        return answer(1, 'Login successful.', userJson(user, issueToken(user)));
    },

    forgotPwd(f) {
        if (!knownEmail(f.email)) return answer(0, 'No account was found for this e-mail address.');
        if (settings.test_accounts.some((a) => sameText(a.email, f.email) && a.email_confirmed === false)) {
            return answer(2, 'The e-mail address ' + f.email + ' is not confirmed yet. Shall we send the confirmation e-mail again?');
        }
        return answer(1, 'We have sent password reset instructions to ' + f.email + '.');
    },

    resendConfirm(f) {
        if (!knownEmail(f.email)) return answer(0, 'No account was found for this e-mail address.');
        return answer(1, 'We have sent the confirmation e-mail to ' + f.email + ' again.');
    },

    ContectUs(f) {
        if (!f.name || !f.email || !f.subject || !f.message) return answer(0, 'Please fill in every field.');
        contactMessages.push({ name: f.name, email: f.email, subject: f.subject, message: f.message, time: now() });
        return answer(1, 'Thank you for your message. We will get back to you soon.');
    },

    // Always answers 1, so a forced logout (after code 8) completes even for an unknown user.
    logout(f, token) {
        const user = users.get(f.user_id);
        if (user) {
            settle(user);
            if (token) {
                if (tokens.get(token) === user.user_id) tokens.delete(token);
            } else {
                for (const [t, id] of tokens) if (id === user.user_id) tokens.delete(t);
            }
        }
        return answer(1, 'You have been logged out.');
    },
};

const knownEmail = (email) => !!email && (!!findUser((u) => sameText(u.email, email)) || settings.test_accounts.some((a) => sameText(a.email, email)));

// Calls for a logged-in user: (form, user, token).
const userCalls = {
    UpdateProfile(f, user, token) {
        if (!f.fullname) return answer(0, 'Please enter your full name.');
        if (!/^[0-9a-zA-Z ]{4,20}$/.test(f.username)) return answer(0, 'The username must be 4 to 20 letters, digits or spaces.');
        if (!f.email) return answer(0, 'Please enter your e-mail address.');
        if (findUser((u) => u !== user && sameText(u.username, f.username))) return answer(0, 'This username is already taken.');
        if (findUser((u) => u !== user && sameText(u.email, f.email))) return answer(0, 'Another account already uses this e-mail.');
        Object.assign(user, { fullname: f.fullname, username: f.username, email: f.email, country: f.country, device_token: f.device_token || user.device_token });
        return answer(1, 'Your profile has been updated.', userJson(user, token || issueToken(user)));
    },

    notUpdate(f, user) {
        user.declinedUpdate = true;
        return answer(1, 'OK');
    },

    // is_update "0" (until the user declines with notUpdate) lets the app offer an update when the
    // ad-config's app_version_code is above its own; is_no_thanks "1" offers No Thanks.
    getHomeDetails(f, user) {
        const home = answer(1, 'Success', {
            ...miningFields(user),
            ...gameData(user),
            previous_plan_detail: previousPlayPlan(user),
            is_daily_reward_withdraw: user.dailyRewardDay === today() ? '1' : '0',
            daily_reward_coin: settings.daily_reward_coin,
            reffral_bounce: settings.referral_bonus,
            minimum_withdrow: settings.minimum_withdrow,
            withdraw_text: settings.withdraw_text,
            withdrow_button_text: settings.withdrow_button_text,
            is_buttonenable: settings.is_buttonenable,
            is_withdraw_option_enable: settings.is_withdraw_option_enable,
            telegram_group_name: settings.telegram_group_name,
        });
        return { ...home, is_update: user.declinedUpdate ? '1' : '0', is_no_thanks: settings.is_no_thanks };
    },

    turnOnMining(f, user) {
        if (user.session && now() < user.session.end) return answer(0, 'Mining is already running.');
        const t = now();
        user.session = { start: t, end: t + SESSION_MS, settled: t, mined: 0 };
        user.sessions.push(user.session);
        return answer(1, 'Mining started.', miningFields(user));
    },

    updateSpinPoint(f, user) {
        const game = f.type === 'coupon' ? 'coupon' : f.type === 'spin' ? 'spin' : null;
        if (!game) return answer(0, 'Unknown game type.');
        const won = num(f.won_point);
        const valid = game === 'spin' ? settings.spin_prizes.includes(won) : Number.isInteger(won) && won >= 1 && won <= settings.scratch_prize_max;
        if (!valid) return answer(0, 'These points are not a prize of this game.');
        if (playsLeft(user, game) <= 0) return answer(0, NONE_LEFT[game]);
        countPlay(user, game);
        credit(user, game === 'spin' ? 'Spin wheel' : 'Scratch card', won);
        const { getSpinData, getCouponData } = gameData(user);
        return answer(1, won > 0 ? won + ' points added to your balance.' : 'Better luck next time.', { total_amount: fmt(user.balance), getSpinData, getCouponData });
    },

    questionList(f, user) {
        // With no quiz left today the list is empty, which the app shows as the finished quiz.
        if (playsLeft(user, 'quiz') <= 0) return answer(1, 'Success', { data: [] });
        const data = shuffle(settings.quiz.questions).slice(0, settings.quiz.questions_per_round);
        user.quizRound = data.length;
        return answer(1, 'Success', { data });
    },

    updateQuizPoint(f, user) {
        if (!user.quizRound) return answer(0, 'Please start a quiz first.');
        if (!isInt(f.correct_answer) || Number(f.correct_answer) > user.quizRound) return answer(0, 'Invalid number of correct answers.');
        if (playsLeft(user, 'quiz') <= 0) return answer(0, NONE_LEFT.quiz);
        const won = Number(f.correct_answer) * settings.quiz.points_per_correct_answer;
        user.quizRound = 0;
        user.won.quiz = String(won);
        countPlay(user, 'quiz');
        credit(user, 'Quiz', won);
        return answer(1, won > 0 ? 'You won ' + won + ' points.' : 'No correct answers this time.', { total_amount: fmt(user.balance), getQuizData: gameData(user).getQuizData });
    },

    updateJackportPoint(f, user) {
        const digits = [f.win_number_1, f.win_number_2, f.win_number_3];
        if (!digits.every((d) => /^[0-9]$/.test(d))) return answer(0, 'Invalid jackpot numbers.');
        if (playsLeft(user, 'jackpot') <= 0) return answer(0, NONE_LEFT.jackpot);
        const won = jackpotPoints(...digits.map(Number));
        user.won.jackpot = String(won);
        countPlay(user, 'jackpot');
        credit(user, 'Jackpot', won);
        return answer(1, won > 0 ? 'You won ' + won + ' points.' : 'Better luck next time.', { total_amount: fmt(user.balance), getJackpotData: gameData(user).getJackpotData });
    },

    getRouletteData(f, user) {
        const numbers = shuffle(Array.from({ length: 100 }, (_, i) => i + 1));
        user.rouletteRound = shuffle(settings.roulette.coins).map((coin, i) => ({ number: numbers[i], coin }));
        return answer(1, 'Success', {
            game_required_point: settings.roulette.game_required_point,
            data: user.rouletteRound.map((r) => ({ number: String(r.number), coin: String(r.coin) })),
        });
    },

    updateRoulettePoint(f, user) {
        const bet = num(f.bet_point);
        const won = num(f.won_point);
        if (bet !== num(settings.roulette.game_required_point)) return answer(0, 'The bet must be ' + settings.roulette.game_required_point + ' points.');
        if (!(won === 0 || (user.rouletteRound && user.rouletteRound.some((r) => r.coin === won)))) return answer(0, 'These points are not a prize of this round.');
        if (bet > user.balance) return answer(0, "You don't have enough points to play.");
        if (playsLeft(user, 'roulette') <= 0) return answer(0, NONE_LEFT.roulette);
        user.rouletteRound = null;
        countPlay(user, 'roulette');
        user.balance -= bet;
        credit(user, 'Roulette', won);
        return answer(1, won > 0 ? 'You won ' + won + ' points.' : 'Better luck next time.', { totalAmount: fmt(user.balance), getRouletteData: gameData(user).getRouletteData });
    },

    updatePointEagleSnack(f, user) {
        const bet = num(f.bet_point);
        const won = num(f.won_point);
        const { min_bet, max_bet } = settings.eagle_snake;
        if (!Number.isInteger(bet) || bet < min_bet || bet > max_bet) return answer(0, 'The bet must be between ' + min_bet + ' and ' + max_bet + ' points.');
        if (won !== 0 && won !== bet) return answer(0, 'A win pays the bet, a loss pays nothing.');
        if (bet > user.balance) return answer(0, "You don't have enough points to bet.");
        if (playsLeft(user, 'eagle_snake') <= 0) return answer(0, NONE_LEFT.eagle_snake);
        countPlay(user, 'eagle_snake');
        if (won > 0) credit(user, 'Eagle & Snake', won);
        else user.balance -= bet;
        return answer(1, won > 0 ? 'You won ' + won + ' points.' : 'You lost ' + bet + ' points.', { totalAmount: fmt(user.balance), getEagleSnackData: gameData(user).getEagleSnackData });
    },

    getLuckyDiceOption() {
        return answer(1, 'Success', { min_coin: settings.lucky_dice.min_coin, data: settings.lucky_dice.options });
    },

    updateDiceRewardPoints(f, user) {
        const stake = num(f.game_point);
        const won = num(f.won_point);
        const bestRatio = Math.max(...settings.lucky_dice.options.map((o) => num(o.win_ratio)));
        if (!(stake > 0)) return answer(0, 'Invalid stake.');
        if (stake > user.balance) return answer(0, "You don't have enough points to play.");
        if (!(won >= 0 && won <= Math.ceil(stake * bestRatio))) return answer(0, 'These points are more than this stake can win.');
        user.balance -= stake;
        credit(user, 'Lucky 7', won);
        return answer(1, won > 0 ? 'You won ' + fmt(won) + ' points.' : 'Better luck next time.', { total_amount: fmt(user.balance) });
    },

    getBonusVideoList(f, user) {
        return answer(1, 'Success', bonusResult(user));
    },

    cancelMiningSpeed(f, user) {
        const bonus = settings.bonus_videos.list.find((b) => b.video_id === f.video_id);
        if (!bonus) return answer(0, 'Unknown speed option.');
        if (user.bonus[bonus.video_id] !== 0) return answer(0, 'This speed is not active.');
        user.bonus[bonus.video_id] = bonus.videos;
        return answer(1, 'The mining speed has been cancelled.', bonusResult(user));
    },

    getDealsOptionList(f, user) {
        return answer(1, 'Success', dealsResult(user));
    },

    planList(f, user) {
        return answer(1, 'Success', { data: settings.plans.map((p) => planJson(p, user)) });
    },

    checkPaymentStatus(f, user) {
        const plan = planOf(f.plan_id);
        if (!plan) return answer(0, 'This plan does not exist.');
        if (pendingPayment(user, plan.plan_id)) return answer(2, 'Your crypto payment for this plan is still pending.', { plan_detail: planJson(plan, user) });
        return answer(1, 'Success', { plan_detail: planJson(plan, user) });
    },

    paymentWithCrypto(f, user) {
        const plan = planOf(f.plan_id);
        if (!plan) return answer(0, 'This plan does not exist.');
        if (plan.in_stock !== '1') return answer(0, 'This plan is out of stock.');
        if (activePurchase(user, plan.plan_id)) return answer(0, 'You already have this plan.');
        let payment = pendingPayment(user, plan.plan_id);
        if (!payment) {
            payment = { id: crypto.randomBytes(8).toString('hex'), user_id: user.user_id, plan_id: plan.plan_id, status: 'pending', created: now() };
            payments.set(payment.id, payment);
        }
        return answer(1, 'Please complete the payment.', { hosted_url: 'http://127.0.0.1:' + PORT + '/pay/' + payment.id });
    },

    planPerches(f, user) {
        const plan = planOf(f.plan_id);
        if (!plan) return answer(0, 'This plan does not exist.');
        if (f.is_purchase !== '1') return answer(0, 'There is no purchase to record.');
        if (f.play_store_purchased_id && user.purchases.some((p) => p.order_id === f.play_store_purchased_id)) {
            return answer(1, 'Your plan has been restored.', { plan_detail: planJson(plan, user) });
        }
        let date = Date.parse(f.play_store_purchased_utc_date_time.replace(' ', 'T') + 'Z');
        if (Number.isNaN(date)) date = now();
        // A restored subscription still runs in Play: its current period began at its last renewal.
        const period = Number(plan.plan_time) * DAY;
        if (f.is_restore === '1' && period > 0) date += Math.max(0, Math.floor((now() - date) / period)) * period;
        user.purchases.push({ plan_id: plan.plan_id, payment_type: 'play_store', date, order_id: f.play_store_purchased_id });
        return answer(1, 'Your ' + plan.plan_name + ' plan is now active.', { plan_detail: planJson(plan, user) });
    },

    recentWithdraw(f, user) {
        return answer(1, 'Success', {
            current_balance: fmt(user.balance),
            minimum_withdrow: settings.minimum_withdrow,
            is_mining_complate: lapPosition(Math.floor(user.miningMs / HOUR)),
            is_withdorw: settings.is_withdorw,
            withdrow_button_text: settings.withdrow_button_text,
            withdraw_text: settings.withdraw_text,
            bonus_points: settings.lap_bonus_points,
            data: user.withdrawals.slice().reverse().map(withdrawalJson),
        });
    },

    withdrowPoint(f, user) {
        const point = num(f.point);
        const max = num(settings.minimum_withdrow);
        if (settings.is_withdorw !== '1') return answer(0, 'Withdrawals are closed at the moment.');
        if (!f.wallet_address) return answer(0, 'Please enter your wallet address.');
        if (!(point > 0)) return answer(0, 'Please enter a valid amount.');
        if (point > user.balance) return answer(0, "You don't have enough points.");
        if (max > 0 && point > max) return answer(0, 'You can withdraw at most ' + settings.minimum_withdrow + ' points at a time.');
        user.balance -= point;
        user.withdrawals.push({ wallet_address: f.wallet_address, point, time: now() });
        return answer(1, 'Your withdrawal of <b>' + fmt(point) + '</b> points has been requested.', { total_amount: fmt(user.balance) });
    },

    withdrowHistory(f, user) {
        return answer(1, 'Success', { data: user.withdrawals.map(withdrawalJson) });
    },

    getHistoryList(f, user) {
        const entries = [
            ...user.sessions.map((s) => ({ title: 'Mining', time: s.start, point: s.mined })),
            ...user.credits,
        ].sort((a, b) => b.time - a.time);
        return answer(1, 'Success', { data: entries.map((e) => ({ title: e.title, datetime: utc(e.time), point: fmt(e.point) })) });
    },

    teamList(f, user) {
        const team = [...users.values()].filter((u) => u.referred_by === user.user_id);
        return answer(1, 'Success', { data: team.map((u) => ({ fullname: u.fullname, point: fmt(u.referral_bonus) })) });
    },
};

function callApi(name, form, token) {
    // Every field reads as trimmed text, '' when absent (Retrofit leaves out fields whose value is null).
    const f = new Proxy(form, { get: (o, k) => (typeof o[k] === 'string' ? o[k].trim() : '') });
    if (Object.hasOwn(open, name)) return open[name](f, token);
    if (!Object.hasOwn(userCalls, name)) return null;
    const user = authUser(f.user_id, token);
    return user ? userCalls[name](f, user, token) : SESSION_OVER();
}

// ---------------------------------------------------------------- socket events

function dailyReward(userId) {
    const user = authUser(userId);
    if (!user) return SESSION_OVER();
    if (user.dailyRewardDay === today()) return answer(0, 'You have already collected today\'s reward.');
    user.dailyRewardDay = today();
    credit(user, 'Daily reward', num(settings.daily_reward_coin));
    return answer(1, settings.daily_reward_coin + ' points added to your balance.', {
        ...miningFields(user),
        is_daily_reward_withdraw: '1',
        daily_reward_coin: settings.daily_reward_coin,
    });
}

function videoReward(userId, videoId) {
    const user = authUser(userId);
    if (!user) return SESSION_OVER();
    const bonus = settings.bonus_videos.list.find((b) => b.video_id === String(videoId));
    if (!bonus) return answer(0, 'Unknown speed option.');
    const active = activeBonus(user);
    if (active) return answer(0, active === bonus ? 'This speed is already active.' : 'Another speed is active. Cancel it first.');
    user.bonus[bonus.video_id]--;
    return answer(1, user.bonus[bonus.video_id] === 0 ? 'Your mining speed is now ' + bonus.bonus_name.slice(-2).toUpperCase() + '.' : 'Video counted.', bonusResult(user));
}

function dealReward(userId, dealId) {
    const user = authUser(userId);
    if (!user) return SESSION_OVER();
    const deal = settings.deals.find((d) => d.deal_id === String(dealId));
    if (!deal) return answer(0, 'Unknown deal.');
    if (user.deals[deal.deal_id] === 0) return answer(0, 'You have already collected this deal today.');
    user.deals[deal.deal_id]--;
    if (user.deals[deal.deal_id] === 0) credit(user, deal.deal_name, deal.point);
    return answer(1, user.deals[deal.deal_id] === 0 ? deal.point + ' points added to your balance.' : 'Video counted.', dealsResult(user));
}

// ---------------------------------------------------------------- crypto payment page

function paymentPage(payment) {
    const plan = planOf(payment.plan_id);
    const amount = fmt(num(plan.price) + num(plan.pay_with_crypto_charges));
    const base = '/pay/' + payment.id;
    const body = payment.status !== 'pending'
        ? '<p>This payment is ' + payment.status + '.</p>'
        : `<p>Plan: ${plan.plan_name}</p>
<p>Amount: ${amount} USD</p>
<button id="pay">Pay</button>
<p><a href="${base}/cancel">Cancel payment</a></p>
<p id="status"></p>
<script>
document.getElementById('pay').onclick = function () {
    var request = new XMLHttpRequest();
    request.open('GET', '${base}/status');
    request.onload = function () {
        var answer = JSON.parse(request.responseText);
        document.getElementById('status').textContent = answer.ResponseMessage;
        app.jsHandler(JSON.stringify(answer));
    };
    request.send();
};
</script>`;
    return page('Crypto payment', body);
}

const page = (title, body) => `<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1"><title>${title}</title></head>
<body><h3>${title}</h3>
${body}
</body></html>`;

// The page's answer to the app (its Pay button): the payment's state, which the page never changes.
function paymentAnswer(payment) {
    const user = authUser(payment.user_id);
    if (!user) return SESSION_OVER();
    const plan = planOf(payment.plan_id);
    if (payment.status === 'pending') return answer(2, 'Your crypto payment for this plan is still pending.', { plan_detail: planJson(plan, user) });
    if (payment.status !== 'paid') return answer(0, 'This payment is ' + payment.status + '.');
    return answer(1, 'Payment received. Your ' + plan.plan_name + ' plan is now active.', { plan_detail: planJson(plan, user) });
}

// The payment service answers unpaid: only a test's own call (POST /test/pay/<id>/paid, which the
// page neither links nor calls) marks a payment paid.
function markPaid(payment) {
    const user = authUser(payment.user_id);
    if (!user) return SESSION_OVER();
    if (payment.status !== 'pending') return answer(0, 'This payment is ' + payment.status + '.');
    payment.status = 'paid';
    user.purchases.push({ plan_id: payment.plan_id, payment_type: 'crypto', date: now(), order_id: payment.id });
    return paymentAnswer(payment);
}

// ---------------------------------------------------------------- HTTP and socket.io

function send(res, status, type, text) {
    res.writeHead(status, { 'Content-Type': type + '; charset=utf-8' });
    res.end(text);
}

const sendJson = (res, obj, status = 200) => send(res, status, 'application/json', JSON.stringify(obj));

function bearerToken(req) {
    const match = /^Bearer\s+(\S+)/i.exec(req.headers.authorization || '');
    return match ? match[1] : '';
}

function readForm(req, done) {
    let body = '';
    req.setEncoding('utf8');
    req.on('data', (chunk) => { body += chunk; });
    req.on('end', () => done(Object.fromEntries(new URLSearchParams(body))));
}

const server = http.createServer((req, res) => {
    const url = new URL(req.url, 'http://127.0.0.1');
    let match;
    try {
        if (req.method === 'GET' && url.pathname === '/adconfig') {
            return sendJson(res, { ResponseCode: 1, ResponseMsg: 'Success', Result: '', data: settings.adconfig.data, adid: settings.adconfig.adid });
        }
        if (req.method === 'POST' && (match = /^\/api\/(\w+)$/.exec(url.pathname))) {
            return readForm(req, (form) => {
                try {
                    const result = callApi(match[1], form, bearerToken(req));
                    if (result) sendJson(res, result);
                    else sendJson(res, answer(0, 'Unknown endpoint ' + match[1] + '.'), 404);
                } catch (e) {
                    console.error(e);
                    sendJson(res, answer(0, 'Something went wrong on the server.'));
                }
            });
        }
        if ((match = /^\/pay\/(\w+)(\/status|\/cancel)?$/.exec(url.pathname)) && payments.has(match[1])) {
            const payment = payments.get(match[1]);
            if (req.method === 'GET' && !match[2]) return send(res, 200, 'text/html', paymentPage(payment));
            if (req.method === 'GET' && match[2] === '/status') return sendJson(res, paymentAnswer(payment));
            if (req.method === 'GET' && match[2] === '/cancel') {
                if (payment.status === 'pending') payment.status = 'cancelled';
                return send(res, 200, 'text/html', page('Payment cancelled', '<p>The payment is ' + payment.status + '. You can go back to the app.</p>'));
            }
        }
        if (req.method === 'POST' && (match = /^\/test\/pay\/(\w+)\/paid$/.exec(url.pathname)) && payments.has(match[1])) {
            return sendJson(res, markPaid(payments.get(match[1])));
        }
        send(res, 404, 'text/plain', 'Not found');
    } catch (e) {
        console.error(e);
        send(res, 500, 'text/plain', 'Server error');
    }
});

const io = new Server(server, { allowEIO3: true });
io.on('connection', (socket) => {
    socket.on('updateDailyRewardPoint', (userId) => socket.emit('updateDailyRewardPoint', dailyReward(userId)));
    socket.on('updateVideoRewardPoints', (userId, videoId) => socket.emit('updateVideoRewardPoints', videoReward(userId, videoId)));
    socket.on('updateDealsRewardPoints', (userId, dealId) => socket.emit('updateDealsRewardPoints', dealReward(userId, dealId)));
});

server.listen(PORT, '127.0.0.1', () => console.log('stand-in server listening on http://127.0.0.1:' + PORT));
