#!/usr/bin/env python3
"""Writes the sample asset databases of src/main/assets (run: python3 build/bible_assets.py).

Each file holds exactly the table its Room database validates (see the *_Impl files). The Bible
text is public domain (KJV, Reina-Valera 1909, Louis Segond 1910, Almeida, WEBBE) and covers a few
chapters: Genesis 1:1-5 and 2:1-3, Psalms 23 and 117, John 1:1-5. The versions without a
public-domain text of their own carry the Reina-Valera 1909 text, as their names in version_key say.
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')

TEXT = {
 'eng': {  # King James Version (1769)
  (1, 1): ["In the beginning God created the heaven and the earth.",
           "And the earth was without form, and void; and darkness was upon the face of the deep. And the Spirit of God moved upon the face of the waters.",
           "And God said, Let there be light: and there was light.",
           "And God saw the light, that it was good: and God divided the light from the darkness.",
           "And God called the light Day, and the darkness he called Night. And the evening and the morning were the first day."],
  (1, 2): ["Thus the heavens and the earth were finished, and all the host of them.",
           "And on the seventh day God ended his work which he had made; and he rested on the seventh day from all his work which he had made.",
           "And God blessed the seventh day, and sanctified it: because that in it he had rested from all his work which God created and made."],
  (19, 23): ["The LORD is my shepherd; I shall not want.",
             "He maketh me to lie down in green pastures: he leadeth me beside the still waters.",
             "He restoreth my soul: he leadeth me in the paths of righteousness for his name's sake.",
             "Yea, though I walk through the valley of the shadow of death, I will fear no evil: for thou art with me; thy rod and thy staff they comfort me.",
             "Thou preparest a table before me in the presence of mine enemies: thou anointest my head with oil; my cup runneth over.",
             "Surely goodness and mercy shall follow me all the days of my life: and I will dwell in the house of the LORD for ever."],
  (19, 117): ["O praise the LORD, all ye nations: praise him, all ye people.",
              "For his merciful kindness is great toward us: and the truth of the LORD endureth for ever. Praise ye the LORD."],
  (43, 1): ["In the beginning was the Word, and the Word was with God, and the Word was God.",
            "The same was in the beginning with God.",
            "All things were made by him; and without him was not any thing made that was made.",
            "In him was life; and the life was the light of men.",
            "And the light shineth in darkness; and the darkness comprehended it not."],
 },
 'esp': {  # Reina-Valera 1909
  (1, 1): ["EN el principio crió Dios los cielos y la tierra.",
           "Y la tierra estaba desordenada y vacía, y las tinieblas estaban sobre la haz del abismo, y el Espíritu de Dios se movía sobre la haz de las aguas.",
           "Y dijo Dios: Sea la luz: y fué la luz.",
           "Y vió Dios que la luz era buena: y apartó Dios la luz de las tinieblas.",
           "Y llamó Dios á la luz Día, y á las tinieblas llamó Noche: y fué la tarde y la mañana un día."],
  (1, 2): ["Y FUERON acabados los cielos y la tierra, y todo su ornamento.",
           "Y acabó Dios en el día séptimo su obra que hizo, y reposó el día séptimo de toda su obra que había hecho.",
           "Y bendijo Dios al día séptimo, y santificólo, porque en él reposó de toda su obra que había Dios criado y hecho."],
  (19, 23): ["JEHOVA es mi pastor; nada me faltará.",
             "En lugares de delicados pastos me hará yacer: Junto á aguas de reposo me pastoreará.",
             "Confortará mi alma; Guiaráme por sendas de justicia por amor de su nombre.",
             "Aunque ande en valle de sombra de muerte, No temeré mal alguno; porque tú estarás conmigo: Tu vara y tu cayado me infundirán aliento.",
             "Aderezarás mesa delante de mí, en presencia de mis angustiadores: Ungiste mi cabeza con aceite: mi copa está rebosando.",
             "Ciertamente el bien y la misericordia me seguirán todos los días de mi vida: Y en la casa de Jehová moraré por largos días."],
  (19, 117): ["ALABAD á Jehová, naciones todas; Pueblos todos, alabadle.",
              "Porque ha engrandecido sobre nosotros su misericordia; Y la verdad de Jehová es para siempre. Aleluya."],
  (43, 1): ["EN el principio era el Verbo, y el Verbo era con Dios, y el Verbo era Dios.",
            "Este era en el principio con Dios.",
            "Todas las cosas por él fueron hechas; y sin él nada de lo que es hecho, fué hecho.",
            "En él estaba la vida, y la vida era la luz de los hombres.",
            "Y la luz en las tinieblas resplandece; mas las tinieblas no la comprendieron."],
 },
 'fra': {  # Louis Segond 1910
  (1, 1): ["Au commencement, Dieu créa les cieux et la terre.",
           "La terre était informe et vide: il y avait des ténèbres à la surface de l'abîme, et l'esprit de Dieu se mouvait au-dessus des eaux.",
           "Dieu dit: Que la lumière soit! Et la lumière fut.",
           "Dieu vit que la lumière était bonne; et Dieu sépara la lumière d'avec les ténèbres.",
           "Dieu appela la lumière jour, et il appela les ténèbres nuit. Ainsi, il y eut un soir, et il y eut un matin: ce fut le premier jour."],
  (1, 2): ["Ainsi furent achevés les cieux et la terre, et toute leur armée.",
           "Dieu acheva au septième jour son oeuvre, qu'il avait faite: et il se reposa au septième jour de toute son oeuvre, qu'il avait faite.",
           "Dieu bénit le septième jour, et il le sanctifia, parce qu'en ce jour il se reposa de toute son oeuvre qu'il avait créée en la faisant."],
  (19, 23): ["L'Éternel est mon berger: je ne manquerai de rien.",
             "Il me fait reposer dans de verts pâturages, Il me dirige près des eaux paisibles.",
             "Il restaure mon âme, Il me conduit dans les sentiers de la justice, A cause de son nom.",
             "Quand je marche dans la vallée de l'ombre de la mort, Je ne crains aucun mal, car tu es avec moi: Ta houlette et ton bâton me rassurent.",
             "Tu dresses devant moi une table, En face de mes adversaires; Tu oins d'huile ma tête, Et ma coupe déborde.",
             "Oui, le bonheur et la grâce m'accompagneront Tous les jours de ma vie, Et j'habiterai dans la maison de l'Éternel Jusqu'à la fin de mes jours."],
  (19, 117): ["Louez l'Éternel, vous toutes les nations, Célébrez-le, vous tous les peuples!",
              "Car sa bonté pour nous est grande, Et sa fidélité dure à toujours. Louez l'Éternel!"],
  (43, 1): ["Au commencement était la Parole, et la Parole était avec Dieu, et la Parole était Dieu.",
            "Elle était au commencement avec Dieu.",
            "Toutes choses ont été faites par elle, et rien de ce qui a été fait n'a été fait sans elle.",
            "En elle était la vie, et la vie était la lumière des hommes.",
            "La lumière luit dans les ténèbres, et les ténèbres ne l'ont point reçue."],
 },
 'por': {  # João Ferreira de Almeida
  (1, 1): ["No princípio criou Deus os céus e a terra.",
           "E a terra era sem forma e vazia; e havia trevas sobre a face do abismo; e o Espírito de Deus se movia sobre a face das águas.",
           "E disse Deus: Haja luz; e houve luz.",
           "E viu Deus que era boa a luz; e fez Deus separação entre a luz e as trevas.",
           "E Deus chamou à luz Dia; e às trevas chamou Noite. E foi a tarde e a manhã, o dia primeiro."],
  (1, 2): ["Assim os céus, e a terra e todo o seu exército foram acabados.",
           "E havendo Deus acabado no dia sétimo a obra que fizera, descansou no sétimo dia de toda a sua obra, que tinha feito.",
           "E abençoou Deus o dia sétimo, e o santificou; porque nele descansou de toda a sua obra, que Deus criara e fizera."],
  (19, 23): ["O Senhor é o meu pastor, nada me faltará.",
             "Deitar-me faz em verdes pastos, guia-me mansamente a águas tranquilas.",
             "Refrigera a minha alma; guia-me pelas veredas da justiça, por amor do seu nome.",
             "Ainda que eu andasse pelo vale da sombra da morte, não temeria mal algum, porque tu estás comigo; a tua vara e o teu cajado me consolam.",
             "Preparas uma mesa perante mim na presença dos meus inimigos, unges a minha cabeça com óleo, o meu cálice transborda.",
             "Certamente que a bondade e a misericórdia me seguirão todos os dias da minha vida; e habitarei na casa do Senhor por longos dias."],
  (19, 117): ["Louvai ao Senhor todas as nações, louvai-o todos os povos.",
              "Porque a sua benignidade é grande para conosco, e a verdade do Senhor dura para sempre. Louvai ao Senhor."],
  (43, 1): ["No princípio era o Verbo, e o Verbo estava com Deus, e o Verbo era Deus.",
            "Ele estava no princípio com Deus.",
            "Todas as coisas foram feitas por ele, e sem ele nada do que foi feito se fez.",
            "Nele estava a vida, e a vida era a luz dos homens.",
            "E a luz resplandece nas trevas, e as trevas não a compreenderam."],
 },
 'webbe': {  # World English Bible, British Edition
  (1, 1): ["In the beginning, God created the heavens and the earth.",
           "The earth was formless and empty. Darkness was on the surface of the deep and God’s Spirit was hovering over the surface of the waters.",
           "God said, “Let there be light,” and there was light.",
           "God saw the light, and saw that it was good. God divided the light from the darkness.",
           "God called the light “day”, and the darkness he called “night”. There was evening and there was morning, the first day."],
  (1, 2): ["The heavens, the earth, and all their vast array were finished.",
           "On the seventh day God finished his work which he had done; and he rested on the seventh day from all his work which he had done.",
           "God blessed the seventh day, and made it holy, because he rested in it from all his work of creation which he had done."],
  (19, 23): ["The LORD is my shepherd; I shall lack nothing.",
             "He makes me lie down in green pastures. He leads me beside still waters.",
             "He restores my soul. He guides me in the paths of righteousness for his name’s sake.",
             "Even though I walk through the valley of the shadow of death, I will fear no evil, for you are with me. Your rod and your staff, they comfort me.",
             "You prepare a table before me in the presence of my enemies. You anoint my head with oil. My cup runs over.",
             "Surely goodness and loving kindness shall follow me all the days of my life, and I will dwell in the LORD’s house forever."],
  (19, 117): ["Praise the LORD, all you nations! Extol him, all you peoples!",
              "For his loving kindness is great towards us. The LORD’s faithfulness endures forever. Praise the LORD!"],
  (43, 1): ["In the beginning was the Word, and the Word was with God, and the Word was God.",
            "The same was in the beginning with God.",
            "All things were made through him. Without him, nothing was made that has been made.",
            "In him was life, and the life was the light of men.",
            "The light shines in the darkness, and the darkness hasn’t overcome it."],
 },
}

BOOKS = {
 'esp': "Génesis|Éxodo|Levítico|Números|Deuteronomio|Josué|Jueces|Rut|1 Samuel|2 Samuel|1 Reyes|2 Reyes|1 Crónicas|2 Crónicas|Esdras|Nehemías|Ester|Job|Salmos|Proverbios|Eclesiastés|Cantares|Isaías|Jeremías|Lamentaciones|Ezequiel|Daniel|Oseas|Joel|Amós|Abdías|Jonás|Miqueas|Nahúm|Habacuc|Sofonías|Hageo|Zacarías|Malaquías|Mateo|Marcos|Lucas|Juan|Hechos|Romanos|1 Corintios|2 Corintios|Gálatas|Efesios|Filipenses|Colosenses|1 Tesalonicenses|2 Tesalonicenses|1 Timoteo|2 Timoteo|Tito|Filemón|Hebreos|Santiago|1 Pedro|2 Pedro|1 Juan|2 Juan|3 Juan|Judas|Apocalipsis",
 'eng': "Genesis|Exodus|Leviticus|Numbers|Deuteronomy|Joshua|Judges|Ruth|1 Samuel|2 Samuel|1 Kings|2 Kings|1 Chronicles|2 Chronicles|Ezra|Nehemiah|Esther|Job|Psalms|Proverbs|Ecclesiastes|Song of Solomon|Isaiah|Jeremiah|Lamentations|Ezekiel|Daniel|Hosea|Joel|Amos|Obadiah|Jonah|Micah|Nahum|Habakkuk|Zephaniah|Haggai|Zechariah|Malachi|Matthew|Mark|Luke|John|Acts|Romans|1 Corinthians|2 Corinthians|Galatians|Ephesians|Philippians|Colossians|1 Thessalonians|2 Thessalonians|1 Timothy|2 Timothy|Titus|Philemon|Hebrews|James|1 Peter|2 Peter|1 John|2 John|3 John|Jude|Revelation",
 'por': "Gênesis|Êxodo|Levítico|Números|Deuteronômio|Josué|Juízes|Rute|1 Samuel|2 Samuel|1 Reis|2 Reis|1 Crônicas|2 Crônicas|Esdras|Neemias|Ester|Jó|Salmos|Provérbios|Eclesiastes|Cânticos|Isaías|Jeremias|Lamentações|Ezequiel|Daniel|Oséias|Joel|Amós|Obadias|Jonas|Miquéias|Naum|Habacuque|Sofonias|Ageu|Zacarias|Malaquias|Mateus|Marcos|Lucas|João|Atos|Romanos|1 Coríntios|2 Coríntios|Gálatas|Efésios|Filipenses|Colossenses|1 Tessalonicenses|2 Tessalonicenses|1 Timóteo|2 Timóteo|Tito|Filemom|Hebreus|Tiago|1 Pedro|2 Pedro|1 João|2 João|3 João|Judas|Apocalipse",
 'fra': "Genèse|Exode|Lévitique|Nombres|Deutéronome|Josué|Juges|Ruth|1 Samuel|2 Samuel|1 Rois|2 Rois|1 Chroniques|2 Chroniques|Esdras|Néhémie|Esther|Job|Psaumes|Proverbes|Ecclésiaste|Cantique des Cantiques|Ésaïe|Jérémie|Lamentations|Ézéchiel|Daniel|Osée|Joël|Amos|Abdias|Jonas|Michée|Nahum|Habacuc|Sophonie|Aggée|Zacharie|Malachie|Matthieu|Marc|Luc|Jean|Actes|Romains|1 Corinthiens|2 Corinthiens|Galates|Éphésiens|Philippiens|Colossiens|1 Thessaloniciens|2 Thessaloniciens|1 Timothée|2 Timothée|Tite|Philémon|Hébreux|Jacques|1 Pierre|2 Pierre|1 Jean|2 Jean|3 Jean|Jude|Apocalypse",
}

# version_key: (number, verAbbr, transLang, verName, active) -- number = BookStore's version number.
VERSIONS = [
 (1, 'RVR', 'esp', 'Reina-Valera 1909', 1),
 (2, 'KJV', 'eng', 'King James Version', 1),
 (3, 'NVI', 'esp', 'NVI (muestra: texto Reina-Valera 1909)', 0),
 (4, 'NTV', 'esp', 'NTV (muestra: texto Reina-Valera 1909)', 0),
 (5, 'DHH', 'esp', 'DHH (muestra: texto Reina-Valera 1909)', 0),
 (6, 'BR', 'por', 'João Ferreira de Almeida', 1),
 (7, 'FR', 'fra', 'Louis Segond 1910', 1),
 (8, 'MKT', 'esp', 'MKT (muestra: texto Reina-Valera 1909)', 0),
 (9, 'WEBBE', 'eng', 'World English Bible British Edition', 0),
]

# asset file -> its text in TEXT (BdMKT reads dba_rvr.db, as its builder says)
BIBLES = {'dba_rvr.db': 'esp', 'dba_kjv.db': 'eng', 'b_nvi.db': 'esp', 'b_ntv.db': 'esp',
          'b_dhh.db': 'esp', 'b_portugues.db': 'por', 'b_frances.db': 'fra', 'b_webbe.db': 'webbe'}


def fresh(name):
    path = os.path.join(OUT, name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute('PRAGMA user_version = 1')
    return db


def main():
    os.makedirs(OUT, exist_ok=True)
    for name, lang in BIBLES.items():
        db = fresh(name)
        db.execute('CREATE TABLE t_bible (id INTEGER NOT NULL, b INTEGER NOT NULL, c INTEGER NOT NULL, '
                   'v INTEGER NOT NULL, t TEXT, PRIMARY KEY(id))')
        rows, n = [], 0
        for (book, chapter) in sorted(TEXT[lang]):
            for i, t in enumerate(TEXT[lang][(book, chapter)]):
                n += 1
                rows.append((n, book, chapter, i + 1, t))
        db.executemany('INSERT INTO t_bible VALUES (?,?,?,?,?)', rows)
        db.commit(); db.close()
    db = fresh('dba_language_key.db')
    db.execute('CREATE TABLE language_key (id INTEGER NOT NULL, number INTEGER NOT NULL, code TEXT NOT NULL, '
               'name TEXT NOT NULL, PRIMARY KEY(id))')
    n = 0
    for code in ('esp', 'eng', 'por', 'fra'):
        for number, name in enumerate(BOOKS[code].split('|'), 1):
            n += 1
            db.execute('INSERT INTO language_key VALUES (?,?,?,?)', (n, number, code, name))
    db.commit(); db.close()
    db = fresh('dba_version_key.db')
    db.execute('CREATE TABLE version_key (id INTEGER NOT NULL, number INTEGER NOT NULL, active INTEGER NOT NULL, '
               'copyRight INTEGER NOT NULL, verAbbr TEXT, transLang TEXT, verName TEXT, PRIMARY KEY(id))')
    for number, abbr, lang, name, active in VERSIONS:
        db.execute('INSERT INTO version_key VALUES (?,?,?,?,?,?,?)', (number, number, active, 1, abbr, lang, name))
    db.commit(); db.close()


if __name__ == '__main__':
    main()
